/*
 * Sends reads of the latest text to CalsaTraDataStore and everything else to the local store; no
 * method copies backend text locally, so callers must save it.
 */
package com.ixsatix.travel.enterprise.repository.about

import io.reactivex.Completable
import io.reactivex.Single

class AboutRepositoryImpl(
    private val localDataStore: AboutLocalDataStore,
    private val remoteDataStore: CalsaTraDataStore
) : AboutRepository {

    /**
     * A getter, so each read asks the remote store afresh.
     */
    override val latest: Single<String>
        get() = remoteDataStore.getText()

    override val lastKnown: Single<String>
        get() = localDataStore.getText()

    override fun save(text: String): Completable = localDataStore.save(text)

    override fun clear(): Completable = localDataStore.clear()
}
