/*
 * Keeps the home location as Gson JSON encrypted with the injected cipher, and restores it by
 * decrypting and parsing; null is accepted in both directions.
 */
package com.ixsatix.travel.storage.mapper

import app.crypto.StringCipher
import app.data.StoredHomeLocation
import logging.Logger
import com.ixsatix.travel.enterprise.model.HomeLocationModel
import com.google.gson.Gson
import javax.inject.Inject

class HomeLocationMapper @Inject constructor(val crypto: StringCipher) : StorageMapper<StoredHomeLocation?, HomeLocationModel?> {

    val gson = Gson()

    override fun toEnterpriseModel(storageModel: StoredHomeLocation?): HomeLocationModel? {
        try {
            if (storageModel != null) {
                val decrypt = crypto.decrypt(storageModel.json)
                return gson.fromJson(decrypt, HomeLocationModel::class.java)
            }
        } catch (e: Exception) {
            Logger.logException(e)
        }
        return null
    }

    override fun toStorageModel(enterpriseModel: HomeLocationModel?): StoredHomeLocation {
        // A null model is written as an empty JSON string rather than an object, so parsing it
        // back throws and toEnterpriseModel logs it and returns null.
        val json = gson.toJson(enterpriseModel ?: "")
        return StoredHomeLocation(crypto.encrypt(json))
    }
}
