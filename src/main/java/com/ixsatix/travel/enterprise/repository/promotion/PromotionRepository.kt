/*
 * Combines two promotion sources. The getLatest methods fetch current data, getLastKnown returns a
 * stored copy, and save and clear manage that copy. No call order is enforced, but getLastKnown
 * can only find what an earlier save kept.
 */
package com.ixsatix.travel.enterprise.repository.promotion

import io.reactivex.Completable
import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.promotion.PromotionEnterpriseModel

interface PromotionRepository {

    fun getLatest(templateId: String, contentId: String): Single<PromotionEnterpriseModel>

    fun getAllLatest(templateId: String, contentId: String): Single<List<PromotionEnterpriseModel>>

    fun getLastKnown(templateId: String, contentId: String): Single<PromotionEnterpriseModel>

    /**
     * regionId, languageCode and promotedOn may be null; the other three values are required.
     */
    fun getLatestRiskAndSafety(
        templateId: String,
        countryId: String,
        regionId: String?,
        cityName: String,
        languageCode: String?,
        promotedOn: String?
    ): Single<PromotionEnterpriseModel>

    fun save(promotion: PromotionEnterpriseModel): Completable

    fun save(promotions: List<PromotionEnterpriseModel>): Completable

    fun clear(): Completable

}
