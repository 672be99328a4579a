/*
 * Implements menu links so that getLatest reads the remote store and every other call goes to the
 * local store. Fetching saves nothing, so a caller that wants getLastKnown to return fresh links
 * must pass the getLatest result to save itself.
 */
package com.ixsatix.travel.enterprise.repository.menulink

import io.reactivex.Completable
import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.menulink.MenuLinkEnterpriseModel
import javax.inject.Inject

class MenuLinkRepositoryImpl @Inject constructor(
    private val remoteDataStore: MenuLinkRemoteDataStore,
    private val localDataStore: MenuLinkLocalDataStore
) : MenuLinkRepository {

    override fun getLatest(): Single<List<MenuLinkEnterpriseModel>> {
        return remoteDataStore.get()
    }

    override fun getLastKnown(): Single<List<MenuLinkEnterpriseModel>> {
        return localDataStore.get()
    }

    override fun save(menuLinks: List<MenuLinkEnterpriseModel>): Completable {
        return localDataStore.save(menuLinks)
    }

    override fun clear(): Completable {
        return localDataStore.clear()
    }
}
