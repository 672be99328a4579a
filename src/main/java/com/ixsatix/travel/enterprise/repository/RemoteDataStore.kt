package com.ixsatix.travel.enterprise.repository

import io.reactivex.Observable

/** Network state and error classification (implemented by app.network.ConnectivityDataStore). */
interface RemoteDataStore {

    /** The kind of failure behind a remote call's throwable. */
    fun getNetworkError(e: Throwable): NetworkError

    /** Whether a network with a cellular, Wi-Fi or Ethernet transport is active now. */
    fun hasInternetConnection(): Boolean

    /** Emits true or false on every connectivity change. */
    fun hasNetworkConnection(): Observable<Boolean>
}
