package com.ixsatix.travel.enterprise.repository.promotion

import com.ixsatix.travel.enterprise.model.promotion.PromotionEnterpriseModel
import javax.inject.Inject
import ws.b
import ws.y_2

/**
 * The getLatest, getAllLatest and getLatestRiskAndSafety calls use the remote store, while
 * getLastKnown, save and clear use the local one. Remote results are never saved automatically, so
 * getLastKnown only sees what a caller passed to save.
 */
class PromotionRepositoryImpl @Inject constructor(
    private val remoteDataStore: PromotionRemoteDataStore,
    private val localDataStore: PromotionLocalDataStore
) : PromotionRepository {

    override fun getLatest(templateId: String, contentId: String): y_2<PromotionEnterpriseModel> {
        return remoteDataStore.get(templateId, contentId)
    }

    override fun getAllLatest(templateId: String, contentId: String): y_2<List<PromotionEnterpriseModel>> {
        return remoteDataStore.getAll(templateId, contentId)
    }

    override fun getLastKnown(templateId: String, contentId: String): y_2<PromotionEnterpriseModel> {
        return localDataStore.get(templateId, contentId)
    }

    override fun getLatestRiskAndSafety(
        templateId: String,
        countryId: String,
        regionId: String?,
        cityName: String,
        languageCode: String?,
        promotedOn: String?
    ): y_2<PromotionEnterpriseModel> {

        // Nullable values are forwarded unchanged with no defaults filled in, and the arguments
        // are passed by position.
        return remoteDataStore.getRiskAndSafety(
            templateId,
            countryId,
            regionId,
            cityName,
            languageCode,
            promotedOn
        )
    }

    override fun save(promotions: List<PromotionEnterpriseModel>): b {
        return localDataStore.save(promotions)
    }

    override fun save(promotion: PromotionEnterpriseModel): b {
        return localDataStore.save(promotion)
    }

    override fun clear(): b {
        return localDataStore.clear()
    }

}
