/*
 * Remote read-only contract for promotions: lookups by templateId and contentId, plus a
 * risk-and-safety lookup by country, optional region and city, with optional language and
 * promotedOn values. PromotionRepositoryImpl fetches its latest data from it.
 */
package com.ixsatix.travel.enterprise.repository.promotion

import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.promotion.PromotionEnterpriseModel

interface PromotionRemoteDataStore {

    fun getAll(templateId: String, contentId: String): Single<List<PromotionEnterpriseModel>>

    fun get(templateId: String, contentId: String): Single<PromotionEnterpriseModel>

    fun getRiskAndSafety(
        contentId: String,
        countryId: String,
        regionId: String?,
        cityName: String,
        languageCode: String?,
        promotedOn: String?
    ): Single<PromotionEnterpriseModel>

}
