package com.ixsatix.travel.enterprise.repository.recentLocationSearch

import com.ixsatix.travel.enterprise.model.RecentLocationSearchEnterpriseModel
import ws.b
import ws.y_2

interface RecentLocationSearchLocalDataStore {

    fun clear(): b

    /**
     * Takes the raw Int value of a search type; RecentLocationSearchRepositoryImpl converts the
     * enum before calling.
     */
    fun deleteBySearchType(searchType: Int): b

    fun getBySearchType(searchType: Int): y_2<List<RecentLocationSearchEnterpriseModel>>

    fun save(recentLocationSearches: List<RecentLocationSearchEnterpriseModel>): b
}
