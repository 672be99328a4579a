/*
 * Turns a home location suggestion into encrypted Gson JSON for storage and back. Reading never
 * throws, because any decryption or parsing failure is logged and mapped to null, which is why
 * toEnterpriseModel returns a nullable model for a non-null input.
 */
package com.ixsatix.travel.storage.mapper

import app.crypto.StringCipher
import app.data.StoredHomeLocationSuggestion
import logging.Logger
import com.ixsatix.travel.enterprise.model.HomeLocationSuggestionModel
import com.google.gson.Gson
import javax.inject.Inject

class HomeLocationSuggestionMapper @Inject constructor(val crypto: StringCipher) :
    StorageMapper<StoredHomeLocationSuggestion, HomeLocationSuggestionModel> {

    val gson = Gson()

    override fun toEnterpriseModel(storageModel: StoredHomeLocationSuggestion): HomeLocationSuggestionModel? {
        return toHomeLocationSuggestionModel(storageModel)
    }

    override fun toStorageModel(enterpriseModel: HomeLocationSuggestionModel): StoredHomeLocationSuggestion {
        // Writing has no catch, so a serialization or encryption failure reaches the caller.
        val json = gson.toJson(enterpriseModel)
        return StoredHomeLocationSuggestion(crypto.encrypt(json))
    }

    fun toHomeLocationSuggestionModel(storageModel: StoredHomeLocationSuggestion): HomeLocationSuggestionModel? {
        return try {
            val json = crypto.decrypt(storageModel.json)
            gson.fromJson(json, HomeLocationSuggestionModel::class.java)
        } catch (e: Exception) {
            Logger.logException(e)
            null
        }
    }
}
