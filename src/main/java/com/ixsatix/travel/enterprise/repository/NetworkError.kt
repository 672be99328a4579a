package com.ixsatix.travel.enterprise.repository

/** Failure kinds of a remote call, as RemoteDataStore.getNetworkError tells them apart. */
enum class NetworkError {
    UnAuthorized,
    ServerError,
    Unknown
}
