/*
 * Converts promotions between the stored entity and the domain model through encrypted Gson JSON,
 * using the cipher passed to the constructor. Element values go through GenericSerializeAdapter,
 * so each one keeps its concrete class across a save and a load.
 */
package com.ixsatix.travel.storage.mapper

import com.ixsatix.travel.enterprise.model.promotion.PromotionEnterpriseModel
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import app.crypto.StringCipher
import app.data.StoredPromotion
import logging.Logger
import javax.inject.Inject

/**
 * Maps Stored models from DB to domain models in Memory and vice-versa.
 */
class PromotionMapper @Inject constructor(val crypto: StringCipher) : StorageMapper<StoredPromotion, PromotionEnterpriseModel> {

    val gson: Gson = GsonBuilder()
        .registerTypeAdapter(
            PromotionEnterpriseModel.Element::class.java,
            GenericSerializeAdapter<PromotionEnterpriseModel.Element>()
        )
        .create()

    /**
     * Deserialize JSON to Kotlin Objects
     */
    override fun toEnterpriseModel(storageModel: StoredPromotion): PromotionEnterpriseModel? {
        // Decryption and parse failures are logged and yield null.
        return try {
            val json = crypto.decrypt(storageModel.json)
            gson.fromJson(json, PromotionEnterpriseModel::class.java)
        } catch (e: Exception) {
            Logger.error(e)
            null
        }
    }

    /**
     * Marshall to JSON Strings
     */
    override fun toStorageModel(enterpriseModel: PromotionEnterpriseModel): StoredPromotion {
        val json = gson.toJson(enterpriseModel)
        // The right side reads the crypto property, because the new local is not in scope in its
        // own initializer.
        val crypto = crypto.encrypt(json)
        return StoredPromotion(enterpriseModel.templateId, enterpriseModel.contentId, crypto)
    }
}
