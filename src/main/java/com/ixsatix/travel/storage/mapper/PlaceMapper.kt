/*
 * Stores custom places as encrypted JSON keyed by the model's externalId, with the category id
 * kept beside the JSON rather than inside it. Gson uses the two injected adapters for the category
 * and source field types. toEnterprise reverses the path: it decrypts, parses and reattaches the
 * stored category id.
 */
package com.ixsatix.travel.storage.mapper

import app.crypto.StringCipher
import app.data.StoredCustomPlace
import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseCategory
import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseModel
import com.ixsatix.travel.enterprise.model.place.PlacePointEnterpriseModel
import com.ixsatix.travel.storage.serializers.PlaceCategoryJsonSerializer
import com.ixsatix.travel.storage.serializers.PlaceSourceJsonSerializer
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import logging.Logger
import javax.inject.Inject

class PlaceMapper @Inject constructor(
    val crypto: StringCipher,
    categorySerializer: PlaceCategoryJsonSerializer,
    sourceSerializer: PlaceSourceJsonSerializer
) : StorageMapper<StoredCustomPlace, PlaceMapper.Params> {

    /**
     * Pairs a place with its category. categoryId is written only to the stored record's own
     * field, never into the encrypted JSON.
     */
    data class Params(
        val categoryId: String,
        val model: PlaceEnterpriseModel
    )

    val gson: Gson = GsonBuilder().run {
        registerTypeAdapter(PlaceEnterpriseCategory::class.java, categorySerializer)
        registerTypeAdapter(PlacePointEnterpriseModel.Source::class.java, sourceSerializer)
        create()
    }

    /**
     * Failures while decrypting or parsing are logged and yield null instead of propagating.
     */
    override fun toEnterprise(storageModel: StoredCustomPlace): Params? = try {
        val json = crypto.decrypt(storageModel.json)
        val enterprise = gson.fromJson(
            json,
            PlaceEnterpriseModel::class.java
        )
        Params(storageModel.categoryId, enterprise)
    } catch (e: Exception) {
        Logger.error(e)
        null
    }

    override fun toStorage(enterpriseModel: Params): StoredCustomPlace {
        val model = enterpriseModel.model
        // A null externalId makes requireNotNull throw IllegalArgumentException with the given
        // message, and toStorage does not catch it. Two places with the same externalId map to the
        // same id.
        return StoredCustomPlace(
            id = requireNotNull(model.externalId) { "externalId can't be null" },
            categoryId = enterpriseModel.categoryId,
            json = gson.toJson(model).run { crypto.encrypt(this) }
        )
    }
}
