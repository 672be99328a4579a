package com.ixsatix.travel.enterprise.repository.contextualTips

import com.ixsatix.travel.enterprise.model.ContextualTipEnterpriseModel
import org.joda.time.DateTime
import ws.Completable
import ws.Single

/**
 * getLatest gives fresh tips and getLastKnown gives stored ones, and persisting happens only
 * through save.
 */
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
