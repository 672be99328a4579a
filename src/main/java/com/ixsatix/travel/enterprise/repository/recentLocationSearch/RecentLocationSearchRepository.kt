package com.ixsatix.travel.enterprise.repository.recentLocationSearch

import com.ixsatix.travel.enterprise.model.RecentLocationSearchEnterpriseModel
import com.ixsatix.travel.enterprise.model.RecentLocationSearchEnterpriseModel.RecentPlaceSearchType
import ws.b
import ws.y_2

/**
 * RecentLocationSearchRepositoryImpl maps each RecentPlaceSearchType to its Int value before
 * reaching the local store.
 */
interface RecentLocationSearchRepository {

    fun clear(): b

    fun deletyBySearchType(searchType: RecentPlaceSearchType): b

    fun getBySearchType(searchType: RecentPlaceSearchType): y_2<List<RecentLocationSearchEnterpriseModel>>

    fun save(recentLocationSearches: List<RecentLocationSearchEnterpriseModel>): b
}
