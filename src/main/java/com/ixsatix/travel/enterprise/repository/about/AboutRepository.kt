package com.ixsatix.travel.enterprise.repository.about

import io.reactivex.Completable
import io.reactivex.Single

/**
 * The "about" text: latest from the backend, last known from the local store.
 */
interface AboutRepository {
    val latest: Single<String>
    val lastKnown: Single<String>

    fun save(text: String): Completable
    fun clear(): Completable
}
