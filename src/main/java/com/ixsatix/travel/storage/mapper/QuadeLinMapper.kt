/*
 * Converts QuadeLin models to stored rows keyed by the model's id with an encrypted JSON body, and
 * back. A failed read is logged and returns null.
 */
package com.ixsatix.travel.storage.mapper

import app.crypto.StringCipher
import app.data.StoredQuadeLin
import com.ixsatix.travel.enterprise.model.promotion.QuadeLinEnterpriseModel
import com.google.gson.GsonBuilder
import logging.AppLogger
import javax.inject.Inject

class QuadeLinMapper @Inject constructor(
    val crypto: StringCipher
) : StorageMapper<StoredQuadeLin, QuadeLinEnterpriseModel?> {

    val gson = GsonBuilder().create()

    override fun toEnterprise(storageModel: StoredQuadeLin): QuadeLinEnterpriseModel? {
        return try {
            val decryptedJson = crypto.decrypt(storageModel.json)
            gson.fromJson(decryptedJson, QuadeLinEnterpriseModel::class.java)
        } catch (exception: Exception) {
            // Decrypt and parse errors are logged rather than thrown, so a bad row reads as null.
            AppLogger.logError(exception)
            null
        }
    }

    override fun toStorage(enterpriseModel: QuadeLinEnterpriseModel?): StoredQuadeLin {
        // A null model throws here.
        enterpriseModel!!
        val json = gson.toJson(enterpriseModel)
        val encryptedJson = crypto.encrypt(json)
        return StoredQuadeLin(enterpriseModel.id, encryptedJson)
    }
}
