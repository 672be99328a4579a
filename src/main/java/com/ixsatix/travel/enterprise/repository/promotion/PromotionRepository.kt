package com.ixsatix.travel.enterprise.repository.promotion

import com.ixsatix.travel.enterprise.model.promotion.PromotionEnterpriseModel
import ws.b
import ws.y_2

interface PromotionRepository {

    fun getLatest(templateId: String, contentId: String): y_2<PromotionEnterpriseModel>

    fun getAllLatest(templateId: String, contentId: String): y_2<List<PromotionEnterpriseModel>>

    /**
     * This returns the model directly rather than an Optional, unlike the location repository's
     * getLastKnown.
     */
    fun getLastKnown(templateId: String, contentId: String): y_2<PromotionEnterpriseModel>

    fun getLatestRiskAndSafety(
        templateId: String,
        countryId: String,
        regionId: String?,
        cityName: String,
        languageCode: String?,
        promotedOn: String?
    ): y_2<PromotionEnterpriseModel>

    fun save(promotion: PromotionEnterpriseModel): b

    fun save(promotions: List<PromotionEnterpriseModel>): b

    fun clear(): b

}
