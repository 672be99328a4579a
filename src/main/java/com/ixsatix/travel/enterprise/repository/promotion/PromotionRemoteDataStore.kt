package com.ixsatix.travel.enterprise.repository.promotion

import com.ixsatix.travel.enterprise.model.promotion.PromotionEnterpriseModel
import ws.y_2

interface PromotionRemoteDataStore {

    fun getAll(templateId: String, contentId: String): y_2<List<PromotionEnterpriseModel>>

    fun get(templateId: String, contentId: String): y_2<PromotionEnterpriseModel>

    /**
     * Only regionId, languageCode and promotedOn may be null, while countryId and cityName are
     * required.
     */
    fun getRiskAndSafety(
        contentId: String,
        countryId: String,
        regionId: String?,
        cityName: String,
        languageCode: String?,
        promotedOn: String?
    ): y_2<PromotionEnterpriseModel>

}
