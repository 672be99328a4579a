package com.ixsatix.travel.enterprise.repository.ralvavio

import io.reactivex.Single

/** The traveller's RalvaVio id (a guid) from the backend. */
interface RalvaVioRemoteDataStore {
    fun get(): Single<String>
}
