/*
 * Converts actionable items between the database entity and the domain model. Saving turns the
 * whole model into Gson JSON and encrypts it, and reading decrypts and parses it. The cipher is
 * field-injected, so it must be set before either method runs.
 */
package com.ixsatix.travel.storage.mapper

import com.ixsatix.travel.enterprise.model.ActionableEnterpriseModel
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.ixsatix.travel.storage.serializers.DateTimeJsonSerializer
import com.google.gson.JsonParseException
import app.crypto.StringCipher
import app.data.ActionableEntity
import org.joda.time.DateTime
import javax.inject.Inject

class ActionableMapper @Inject constructor() : StorageMapper<ActionableEntity, ActionableEnterpriseModel> {

    @Inject lateinit var crypto: StringCipher

    val gson: Gson = GsonBuilder()
        .registerTypeAdapter(DateTime::class.java, DateTimeJsonSerializer())
        .create()

    /**
     * Only JSON parse errors become null; an exception thrown by decrypt reaches the caller.
     */
    override fun toEnterpriseModel(storageModel: ActionableEntity): ActionableEnterpriseModel? {
        try {
            val json = crypto.decrypt(storageModel.json)
            return gson.fromJson(json, ActionableEnterpriseModel::class.java)
        } catch (e: JsonParseException) {
            return null
        }
    }

    override fun toStorageModel(enterpriseModel: ActionableEnterpriseModel): ActionableEntity {
        val json = gson.toJson(enterpriseModel)
        val encryptedString = crypto.encrypt(json)
        // The id fields and the day index are passed outside the encrypted string, beside it in
        // the entity.
        return ActionableEntity(
            enterpriseModel.timelineItemId,
            enterpriseModel.id,
            enterpriseModel.tripItemId,
            enterpriseModel.dayId,
            enterpriseModel.dayIndex,
            encryptedString
        )
    }
}
