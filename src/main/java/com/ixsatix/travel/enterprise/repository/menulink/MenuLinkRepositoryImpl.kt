package com.ixsatix.travel.enterprise.repository.menulink

import com.ixsatix.travel.enterprise.model.menulink.MenuLinkEnterpriseModel
import javax.inject.Inject
import ws.b
import ws.y_2

class MenuLinkRepositoryImpl @Inject constructor(
    private val remoteDataStore: MenuLinkRemoteDataStore,
    private val localDataStore: MenuLinkLocalDataStore
) : MenuLinkRepository {

    /**
     * Fetched links are not written to the local store here; callers pass them to save themselves.
     */
    override fun getLatest(): y_2<List<MenuLinkEnterpriseModel>> {
        return remoteDataStore.get()
    }

    override fun getLastKnown(): y_2<List<MenuLinkEnterpriseModel>> {
        return localDataStore.get()
    }

    override fun save(menuLinks: List<MenuLinkEnterpriseModel>): b {
        return localDataStore.save(menuLinks)
    }

    override fun clear(): b {
        return localDataStore.clear()
    }
}
