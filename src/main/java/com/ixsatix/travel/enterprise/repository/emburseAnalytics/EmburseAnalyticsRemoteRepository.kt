/*
 * Declares sending analytics events remotely in two styles: a suspend call that returns a Result,
 * and an Rx Completable.
 */
package com.ixsatix.travel.enterprise.repository.emburseAnalytics

import io.reactivex.Completable
import com.ixsatix.travel.enterprise.model.emburseAnalytics.EmburseAnalyticsModel

interface EmburseAnalyticsRemoteRepository {
    suspend fun sendEvents(events: List<EmburseAnalyticsModel>): Result<Any>
    fun send(events: List<EmburseAnalyticsModel>): Completable
}
