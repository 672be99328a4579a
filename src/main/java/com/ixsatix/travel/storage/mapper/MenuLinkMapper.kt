/*
 * Converts menu links between the domain model and a stored row whose JSON payload is encrypted
 * with the injected StringCipher. Reads swallow any failure and return null.
 */
package com.ixsatix.travel.storage.mapper

import app.crypto.StringCipher
import app.data.StoredMenuLink
import com.ixsatix.travel.enterprise.model.menulink.MenuLinkEnterpriseModel
import com.google.gson.GsonBuilder
import javax.inject.Inject

class MenuLinkMapper @Inject constructor() : StorageMapper<StoredMenuLink, MenuLinkEnterpriseModel?> {

    @Inject
    internal lateinit var crypto: StringCipher
    val gson = GsonBuilder().create()

    override fun toEnterprise(storageModel: StoredMenuLink): MenuLinkEnterpriseModel? {
        return try {
            val decryptedJson = crypto.decrypt(storageModel.json)
            gson.fromJson(decryptedJson, MenuLinkEnterpriseModel::class.java)
        } catch (exception: Exception) {
            exception.printStackTrace()
            null
        }
    }

    override fun toStorage(enterpriseModel: MenuLinkEnterpriseModel?): StoredMenuLink {
        // A null model throws here. The label is kept unencrypted next to the encrypted JSON.
        enterpriseModel!!
        val json = gson.toJson(enterpriseModel)
        val encryptedJson = crypto.encrypt(json)
        return StoredMenuLink(enterpriseModel.label, encryptedJson)
    }
}
