/*
 * Maps supplier contacts to entities that keep the id as a separate field next to the encrypted
 * JSON of the whole model. Reading decrypts and parses that JSON, and any failure is logged and
 * gives null.
 */
package com.ixsatix.travel.storage.mapper

import com.ixsatix.travel.enterprise.model.ContactSupplierEnterpriseModel
import com.google.gson.Gson
import javax.inject.Inject
import app.crypto.StringCipher
import app.data.ContactSupplierEntity
import logging.Logger

class ContactSupplierMapper @Inject constructor(
    val crypto: StringCipher
) : StorageMapper<ContactSupplierEntity, ContactSupplierEnterpriseModel> {

    val gson = Gson()

    override fun toEnterpriseModel(storageModel: ContactSupplierEntity): ContactSupplierEnterpriseModel? {
        return try {
            gson.fromJson(crypto.decrypt(storageModel.json), ContactSupplierEnterpriseModel::class.java)
        } catch (e: Exception) {
            Logger.error(e)
            null
        }
    }

    override fun toStorageModel(enterpriseModel: ContactSupplierEnterpriseModel): ContactSupplierEntity {
        val json = crypto.encrypt(gson.toJson(enterpriseModel))
        // The id is copied from the model and also stays inside the encrypted JSON, and only the
        // JSON copy is used when reading.
        return ContactSupplierEntity(id = enterpriseModel.id, json = json)
    }
}
