/*
 * Stores a whole list of recent location searches as one encrypted Gson JSON string and reads it
 * back as a list. Search types are written as integers by SearchLocationTypeMapper. Any failure
 * while reading is logged and returns null.
 */
package com.ixsatix.travel.storage.mapper

import com.ixsatix.travel.enterprise.model.RecentLocationSearchEnterpriseModel
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import app.crypto.StringCipher
import app.data.StoredRecentLocationSearch
import logging.Logger
import java.lang.reflect.Type
import javax.inject.Inject

/**
 * Maps Stored models from DB to domain models in Memory and vice-versa.
 */
class RecentLocationSearchMapper @Inject constructor(val crypto: StringCipher) :
    StorageMapper<StoredRecentLocationSearch, List<RecentLocationSearchEnterpriseModel>> {

    val gson: Gson = GsonBuilder()
        .registerTypeAdapter(
            RecentLocationSearchEnterpriseModel.RecentPlaceSearchType::class.java,
            SearchLocationTypeMapper()
        )
        .create()

    /**
     * Deserialize JSON to Kotlin Objects
     */
    override fun toEnterpriseModel(storageModel: StoredRecentLocationSearch): List<RecentLocationSearchEnterpriseModel>? {
        // The anonymous TypeToken keeps the element type, which Gson needs to build typed list
        // items instead of maps.
        val listType: Type = object : TypeToken<List<RecentLocationSearchEnterpriseModel>>() {}.type
        return try {
            val json = crypto.decrypt(storageModel.json)
            gson.fromJson<List<RecentLocationSearchEnterpriseModel>>(json, listType)
        } catch (e: Exception) {
            Logger.error(e)
            null
        }
    }

    /**
     * Marshall to JSON Strings
     */
    override fun toStorageModel(enterpriseModel: List<RecentLocationSearchEnterpriseModel>): StoredRecentLocationSearch {
        // Items are saved in ascending index order; for example, indexes 3, 1, 2 are written as 1,
        // 2, 3.
        val sortedList = enterpriseModel.sortedWith(SearchIndexComparator())
        val json = gson.toJson(sortedList)
        val crypto = crypto.encrypt(json)
        // The type comes from the first element of the list as passed in, before sorting. first()
        // throws NoSuchElementException on an empty list.
        var type = enterpriseModel.first().searchLocationType.value
        return StoredRecentLocationSearch(type, crypto)
    }

    private class SearchIndexComparator :
        Comparator<RecentLocationSearchEnterpriseModel> {
        override fun compare(
            item1: RecentLocationSearchEnterpriseModel,
            item2: RecentLocationSearchEnterpriseModel
        ): Int {
            return compareValues(item1.index, item2.index)
        }
    }
}
