/*
 * Adapts RecentLocationSearchRepository onto RecentLocationSearchLocalDataStore: every call goes
 * to the local store, and the two search-type methods unwrap RecentPlaceSearchType to its Int
 * value first. No remote source is used here.
 */
package com.ixsatix.travel.enterprise.repository.recentLocationSearch

import io.reactivex.Completable
import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.RecentLocationSearchEnterpriseModel
import com.ixsatix.travel.enterprise.model.RecentLocationSearchEnterpriseModel.RecentPlaceSearchType
import javax.inject.Inject

class RecentLocationSearchRepositoryImpl @Inject constructor(
    private val localDataStore: RecentLocationSearchLocalDataStore
) : RecentLocationSearchRepository {

    /**
     * The return type is inferred from localDataStore.clear(), so it stays Completable without
     * being written out.
     */
    override fun clear() = localDataStore.clear()

    /**
     * The type is reduced to its Int value so the store can filter on a plain key; getBySearchType
     * uses the same .value mapping, so deleting and reading address the same key.
     */
    override fun deletyBySearchType(searchType: RecentPlaceSearchType): Completable =
        localDataStore.deleteBySearchType(searchType.value)

    override fun getBySearchType(searchType: RecentPlaceSearchType): Single<List<RecentLocationSearchEnterpriseModel>> =
        localDataStore.getBySearchType(searchType.value)

    override fun save(recentLocationSearches: List<RecentLocationSearchEnterpriseModel>): Completable =
        localDataStore.save(recentLocationSearches)
}
