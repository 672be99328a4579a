/*
 * Repository contract for recent location searches that takes the typed RecentPlaceSearchType
 * rather than the Int used by the local store; clear, delete, read and save are all asynchronous
 * RxJava calls.
 */
package com.ixsatix.travel.enterprise.repository.recentLocationSearch

import io.reactivex.Completable
import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.RecentLocationSearchEnterpriseModel
import com.ixsatix.travel.enterprise.model.RecentLocationSearchEnterpriseModel.RecentPlaceSearchType

interface RecentLocationSearchRepository {

    fun clear(): Completable

    fun deletyBySearchType(searchType: RecentPlaceSearchType): Completable

    fun getBySearchType(searchType: RecentPlaceSearchType): Single<List<RecentLocationSearchEnterpriseModel>>

    fun save(recentLocationSearches: List<RecentLocationSearchEnterpriseModel>): Completable
}
