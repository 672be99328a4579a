/*
 * Local storage contract for promotions keyed by a templateId and contentId pair: single lookup,
 * full listing, single or bulk save, and clear. PromotionRepositoryImpl routes its last-known
 * reads and all writes here.
 */
package com.ixsatix.travel.enterprise.repository.promotion

import io.reactivex.Completable
import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.promotion.PromotionEnterpriseModel

interface PromotionLocalDataStore {

    fun get(templateId: String, contentId: String): Single<PromotionEnterpriseModel>

    fun getAll(): Single<List<PromotionEnterpriseModel>>

    fun save(promotion: PromotionEnterpriseModel): Completable

    fun save(promotions: List<PromotionEnterpriseModel>): Completable

    fun clear(): Completable

}
