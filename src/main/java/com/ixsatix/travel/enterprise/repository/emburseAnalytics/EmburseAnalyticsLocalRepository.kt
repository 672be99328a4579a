/*
 * Declares the local store of analytics events not yet sent: read them all, save a batch, or
 * delete them all.
 */
package com.ixsatix.travel.enterprise.repository.emburseAnalytics

import io.reactivex.Completable
import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.emburseAnalytics.EmburseAnalyticsModel

interface EmburseAnalyticsLocalRepository {
    fun getAllUnsentEvents(): Single<List<EmburseAnalyticsModel>>
    fun save(events: List<EmburseAnalyticsModel>): Completable
    fun deleteAllUnsentEvents(): Completable
}
