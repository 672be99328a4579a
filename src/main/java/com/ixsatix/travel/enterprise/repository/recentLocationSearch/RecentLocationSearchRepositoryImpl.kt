package com.ixsatix.travel.enterprise.repository.recentLocationSearch

import com.ixsatix.travel.enterprise.model.RecentLocationSearchEnterpriseModel
import com.ixsatix.travel.enterprise.model.RecentLocationSearchEnterpriseModel.RecentPlaceSearchType
import javax.inject.Inject
import ws.b
import ws.y_2

/**
 * Local-only repository: every call goes straight to the data store, with no caching and no remote
 * source, so reads return only what was last saved.
 */
class RecentLocationSearchRepositoryImpl @Inject constructor(
    private val localDataStore: RecentLocationSearchLocalDataStore
) : RecentLocationSearchRepository {

    override fun clear() = localDataStore.clear()

    /**
     * Both delete and get pass searchType.value, so they always select the same entries for a
     * given enum.
     */
    override fun deletyBySearchType(searchType: RecentPlaceSearchType): b =
        localDataStore.deleteBySearchType(searchType.value)

    override fun getBySearchType(searchType: RecentPlaceSearchType): y_2<List<RecentLocationSearchEnterpriseModel>> =
        localDataStore.getBySearchType(searchType.value)

    override fun save(recentLocationSearches: List<RecentLocationSearchEnterpriseModel>): b =
        localDataStore.save(recentLocationSearches)
}
