/*
 * Stores a list of place categories as one encrypted JSON blob and reads it back. A registered
 * hierarchy adapter handles every PlaceEnterpriseCategory subtype. toEnterprise simply delegates
 * to toCategories, which is also public for direct callers.
 */
package com.ixsatix.travel.storage.mapper

import app.crypto.StringCipher
import app.data.StoredPlaceCategoryFilter
import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseCategory
import com.ixsatix.travel.storage.serializers.PlaceCategoryJsonSerializer
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import logging.AppLogger
import javax.inject.Inject

class PlaceCategoryMapper @Inject constructor(
    val crypto: StringCipher,
    placeCategoryJsonSerializer: PlaceCategoryJsonSerializer,
) : StorageMapper<StoredPlaceCategoryFilter?, List<PlaceEnterpriseCategory>> {

    val gson: Gson

    init {
        val gsonBuilder = GsonBuilder()
        // A hierarchy adapter also covers subclasses of PlaceEnterpriseCategory, not only the
        // exact class.
        gsonBuilder.registerTypeHierarchyAdapter(PlaceEnterpriseCategory::class.java, placeCategoryJsonSerializer)
        gson = gsonBuilder.create()
    }

    override fun toEnterprise(storageModel: StoredPlaceCategoryFilter?): List<PlaceEnterpriseCategory> {
        return this.toCategories(storageModel)
    }

    override fun toStorage(enterpriseModel: List<PlaceEnterpriseCategory>): StoredPlaceCategoryFilter {
        val json = gson.toJson(enterpriseModel)
        val encryptedJson = crypto.encrypt(json)
        // Every stored filter gets the same DEFAULT_ID, whatever list is written.
        val storedPlaceCategory = StoredPlaceCategoryFilter(
            id = DEFAULT_ID,
            json = encryptedJson
        )
        return storedPlaceCategory
    }

    fun toCategories(storageModel: StoredPlaceCategoryFilter?): List<PlaceEnterpriseCategory> {
        return storageModel?.let {
            try {
                // The TypeToken subclass keeps the element type, which a plain List class literal
                // would lose to erasure.
                val type = PlaceCategoryListType().type
                val decryptedJson = crypto.decrypt(it.json)
                gson.fromJson<List<PlaceEnterpriseCategory>>(
                    decryptedJson, type
                )
            } catch (exception: Exception) {
                // A null row and any decrypt or parse failure both give an empty list, so callers
                // cannot tell missing data from unreadable data.
                AppLogger.logError(exception)
                emptyList()
            }
        } ?: emptyList<PlaceEnterpriseCategory>()
    }

    private companion object {
        const val DEFAULT_ID = ""
    }
}
