/*
 * Keeps each loyalty program membership as encrypted Gson JSON beside a row id; reads return null
 * for a null row or any failure, which is logged only as a message.
 */
package com.ixsatix.travel.storage.mapper

import app.crypto.StringCipher
import app.data.StoredLoyaltyProgramMembership
import logging.Logger
import com.ixsatix.travel.enterprise.model.syneTor.LoyaltyProgramMembershipModel
import com.google.gson.Gson
import java.util.UUID
import javax.inject.Inject

class LoyaltyProgramMembershipMapper @Inject constructor(val crypto: StringCipher) :
    StorageMapper<StoredLoyaltyProgramMembership?, LoyaltyProgramMembershipModel> {

    val gson = Gson()

    override fun toEnterpriseModel(storageModel: StoredLoyaltyProgramMembership?): LoyaltyProgramMembershipModel? {
        if (storageModel == null) return null
        return try {
            val json = crypto.decrypt(storageModel.json)
            gson.fromJson(json, LoyaltyProgramMembershipModel::class.java)
        } catch (e: Exception) {
            Logger.logMessage("LoyaltyProgramMembershipsMapper - mapStoredModelToEnterpriseModel: ${e.message}")
            null
        }
    }

    override fun toStorageModel(enterpriseModel: LoyaltyProgramMembershipModel): StoredLoyaltyProgramMembership {
        val json = gson.toJson(enterpriseModel)
        // The JSON is built before this fallback, so an id-less model gets a fresh UUID on the row
        // while its encrypted payload keeps a null id.
        val id = enterpriseModel.id ?: UUID.randomUUID().toString()
        return StoredLoyaltyProgramMembership(id, crypto.encrypt(json))
    }
}
