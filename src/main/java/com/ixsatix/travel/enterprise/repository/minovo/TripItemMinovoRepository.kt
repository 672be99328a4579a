package com.ixsatix.travel.enterprise.repository.minovo

import com.ixsatix.travel.enterprise.model.ActionableEnterpriseModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import org.joda.time.DateTime

/**
 * Actionable cards of trip items: the latest come from the backend, filterVisibleBy reads the
 * stored ones.
 */
interface TripItemMinovoRepository {
    fun getLatest(): Single<List<ActionableEnterpriseModel>>

    fun save(minovo: List<ActionableEnterpriseModel>): Completable

    /** Removes every stored card. */
    fun clear(): Completable

    /** The stored cards, as last saved. */
    val lastKnown: Observable<List<ActionableEnterpriseModel>>

    /**
     * The stored cards of the trip item on day dayId at position index that are visible at
     * dateTime.
     */
    fun filterVisibleBy(dateTime: DateTime, itemId: String, dayId: Int, index: Int): Single<List<ActionableEnterpriseModel>>
}
