/*
 * Local store contract for recent location searches, keyed by a raw Int search type; writes return
 * a Completable and reads return a one-shot Single list.
 */
package com.ixsatix.travel.enterprise.repository.recentLocationSearch

import io.reactivex.Completable
import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.RecentLocationSearchEnterpriseModel

interface RecentLocationSearchLocalDataStore {

    fun clear(): Completable

    /**
     * The search type is a plain Int here; the repository converts its RecentPlaceSearchType with
     * .value before calling.
     */
    fun deleteBySearchType(searchType: Int): Completable

    fun getBySearchType(searchType: Int): Single<List<RecentLocationSearchEnterpriseModel>>

    fun save(recentLocationSearches: List<RecentLocationSearchEnterpriseModel>): Completable
}
