/*
 * Stores a transport preference as encrypted JSON built by a plain Gson with no custom adapters.
 * The region is kept as a separate field of the stored record.
 */
package com.ixsatix.travel.storage.mapper

import app.crypto.StringCipher
import app.data.StoredTransportPreference
import com.ixsatix.travel.enterprise.model.TransportRegionPreferenceEnterpriseModel
import com.google.gson.Gson
import logging.Logger
import javax.inject.Inject

class TransportRegionPreferenceMapper @Inject constructor(
    val crypto: StringCipher
) : StorageMapper<StoredTransportPreference, TransportRegionPreferenceEnterpriseModel> {

    val gson = Gson()

    override fun toEnterprise(storageModel: StoredTransportPreference): TransportRegionPreferenceEnterpriseModel? = try {
        // Decrypt or parse failures are logged and turned into null.
        val json = crypto.decrypt(storageModel.json)
        gson.fromJson(
            json,
            TransportRegionPreferenceEnterpriseModel::class.java
        )
    } catch (e: Exception) {
        Logger.error(e)
        null
    }

    /**
     * The region is copied into its own field and also stays inside the encrypted JSON, since the
     * whole model is serialized.
     */
    override fun toStorage(enterpriseModel: TransportRegionPreferenceEnterpriseModel) =
        StoredTransportPreference(
            region = enterpriseModel.region,
            json = crypto.encrypt(gson.toJson(enterpriseModel))
        )
}
