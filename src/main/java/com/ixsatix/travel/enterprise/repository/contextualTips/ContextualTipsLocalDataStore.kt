/*
 * Declares local storage for contextual tips, read by timeline item or in full as Singles, and
 * saved or cleared as Completables.
 */
package com.ixsatix.travel.enterprise.repository.contextualTips

import io.reactivex.Completable
import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.ContextualTipEnterpriseModel

interface ContextualTipsLocalDataStore {
    fun getBy(timelineItemId: String): Single<List<ContextualTipEnterpriseModel>>
    fun save(contextualTips: List<ContextualTipEnterpriseModel>): Completable
    fun getAll(): Single<List<ContextualTipEnterpriseModel>>
    fun clear(): Completable
}
