/*
 * Implements the promotion repository by passing each call straight to one of two injected stores.
 * getLatest, getAllLatest and getLatestRiskAndSafety go to the remote store, while getLastKnown,
 * both saves and clear go to the local one. No result is copied between the stores, so a remote
 * fetch is stored only when a caller passes it to save.
 */
package com.ixsatix.travel.enterprise.repository.promotion

import io.reactivex.Completable
import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.promotion.PromotionEnterpriseModel
import javax.inject.Inject

class PromotionRepositoryImpl @Inject constructor(
    private val remoteDataStore: PromotionRemoteDataStore,
    private val localDataStore: PromotionLocalDataStore
) : PromotionRepository {

    override fun getLatest(templateId: String, contentId: String): Single<PromotionEnterpriseModel> {
        return remoteDataStore.get(templateId, contentId)
    }

    override fun getAllLatest(templateId: String, contentId: String): Single<List<PromotionEnterpriseModel>> {
        return remoteDataStore.getAll(templateId, contentId)
    }

    /**
     * Reads only the local store and never falls back to the remote one, so it depends on an
     * earlier save.
     */
    override fun getLastKnown(templateId: String, contentId: String): Single<PromotionEnterpriseModel> {
        return localDataStore.get(templateId, contentId)
    }

    override fun getLatestRiskAndSafety(
        templateId: String,
        countryId: String,
        regionId: String?,
        cityName: String,
        languageCode: String?,
        promotedOn: String?
    ): Single<PromotionEnterpriseModel> {

        return remoteDataStore.getRiskAndSafety(
            templateId,
            countryId,
            regionId,
            cityName,
            languageCode,
            promotedOn
        )
    }

    override fun save(promotions: List<PromotionEnterpriseModel>): Completable {
        return localDataStore.save(promotions)
    }

    override fun save(promotion: PromotionEnterpriseModel): Completable {
        return localDataStore.save(promotion)
    }

    override fun clear(): Completable {
        return localDataStore.clear()
    }

}
