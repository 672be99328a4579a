/*
 * Stores a calendar account as a single encrypted string holding its Gson JSON, and restores it by
 * decrypting and parsing. Any failure while reading is logged and gives null.
 */
package com.ixsatix.travel.storage.mapper

import com.ixsatix.travel.enterprise.model.userPreferences.CalendarAccount
import com.ixsatix.travel.storage.serializers.CalendarAccountTypeJsonSerializer
import com.google.gson.GsonBuilder
import javax.inject.Inject
import app.crypto.StringCipher
import logging.Logger

class CalendarAccountMapper @Inject constructor(
    val crypto: StringCipher,
    serializer: CalendarAccountTypeJsonSerializer
) : StorageMapper<String, CalendarAccount> {

    /**
     * The injected serializer handles CalendarAccount.Type values wherever they appear in the
     * account JSON.
     */
    val gson = GsonBuilder()
        .registerTypeAdapter(CalendarAccount.Type::class.java, serializer)
        .create()

    override fun toEnterpriseModel(storageModel: String): CalendarAccount? = try {
        gson.fromJson(crypto.decrypt(storageModel), CalendarAccount::class.java)
    } catch (e: Exception) {
        Logger.error(e)
        null
    }

    override fun toStorageModel(enterpriseModel: CalendarAccount) = crypto.encrypt(gson.toJson(enterpriseModel))
}
