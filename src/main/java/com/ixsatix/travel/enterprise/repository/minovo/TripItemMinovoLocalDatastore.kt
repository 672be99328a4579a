/*
 * Local store of actionable cards; TripItemMinovoRepositoryImpl reads all of them as lastKnown and
 * filters getBy results by time.
 */
package com.ixsatix.travel.enterprise.repository.minovo

import com.ixsatix.travel.enterprise.model.ActionableEnterpriseModel
import io.reactivex.Completable
import io.reactivex.Single

interface TripItemMinovoLocalDatastore {
    fun getAll(): Single<List<ActionableEnterpriseModel>>
    /**
     * filterVisibleBy passes its index argument here as dayIndex.
     */
    fun getBy(tripItemId: String, dayId: Int, dayIndex: Int): Single<List<ActionableEnterpriseModel>>
    fun save(minovo: List<ActionableEnterpriseModel>): Completable
    fun clear(): Completable
}
