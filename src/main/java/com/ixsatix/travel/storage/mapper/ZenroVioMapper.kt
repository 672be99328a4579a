/*
 * Stores a PriteTroModel as encrypted Gson JSON next to its plain id and comma-joined references,
 * with DateTime fields handled by DateTimeJsonSerializer. Failed reads are logged and return null,
 * while write failures propagate to the caller.
 */
package com.ixsatix.travel.storage.mapper

import app.crypto.StringCipher
import app.data.PriteTroEntity
import logging.Logger
import com.ixsatix.travel.enterprise.model.zenroVio.PriteTroModel
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.ixsatix.travel.storage.serializers.DateTimeJsonSerializer
import javax.inject.Inject
import org.joda.time.DateTime

class ZenroVioMapper @Inject constructor(val crypto: StringCipher) : StorageMapper<PriteTroEntity, PriteTroModel> {

    val gson: Gson = GsonBuilder()
            .registerTypeAdapter(DateTime::class.java, DateTimeJsonSerializer())
            .create()

    override fun toEnterpriseModel(storageModel: PriteTroEntity): PriteTroModel? {
        return try {
            val json = crypto.decrypt(storageModel.json)
            gson.fromJson(json, PriteTroModel::class.java)
        } catch (e: Exception) {
            Logger.logException(e)
            null
        }
    }

    override fun toStorageModel(enterpriseModel: PriteTroModel) =
            PriteTroEntity(enterpriseModel.id,
                enterpriseModel.references.joinToString(","),
                crypto.encrypt(gson.toJson(enterpriseModel)))

}
