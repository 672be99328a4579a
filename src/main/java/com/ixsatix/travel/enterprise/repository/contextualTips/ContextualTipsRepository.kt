/*
 * Declares the contextual tip repository: fetching the latest tips, saving and clearing them,
 * reading the last known ones, and filtering one timeline item's tips by date.
 */
package com.ixsatix.travel.enterprise.repository.contextualTips

import io.reactivex.Completable
import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.ContextualTipEnterpriseModel
import org.joda.time.DateTime

interface ContextualTipsRepository {
    fun getLatest(): Single<List<ContextualTipEnterpriseModel>>
    fun save(contextualTips: List<ContextualTipEnterpriseModel>): Completable
    fun filterVisibleBy(
        date: DateTime,
        timelineItemId: String
    ): Single<List<ContextualTipEnterpriseModel>>

    fun getLastKnown(): Single<List<ContextualTipEnterpriseModel>>
    fun clear(): Completable
}
