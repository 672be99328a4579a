/*
 * Converts currency rates between the stored entity and the domain model: saving turns the model
 * into Gson JSON and encrypts it, and reading reverses both steps. LocalDateParser handles Joda
 * LocalDate fields. The cipher is field-injected, so it must be set before either method runs.
 */
package com.ixsatix.travel.storage.mapper

import com.ixsatix.travel.enterprise.model.CurrencyRateEnterpriseModel
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import app.crypto.StringCipher
import app.data.CurrencyRateEntity
import logging.Logger
import org.joda.time.LocalDate
import javax.inject.Inject

/**
 * Maps Stored models from DB to domain models in Memory and vice-versa.
 */
class CurrencyMapper @Inject constructor() : StorageMapper<CurrencyRateEntity, CurrencyRateEnterpriseModel> {

    @Inject
    lateinit var crypto: StringCipher

    val gson: Gson = GsonBuilder()
        .registerTypeAdapter(LocalDate::class.java, LocalDateParser())
        .create()

    /**
     * Deserialize JSON to Kotlin Objects
     */
    override fun toEnterpriseModel(storageModel: CurrencyRateEntity): CurrencyRateEnterpriseModel? {
        // Any failure, in decryption or in parsing, is logged and turned into null instead of
        // being thrown.
        return try {
            val json = crypto.decrypt(storageModel.json)
            gson.fromJson(json, CurrencyRateEnterpriseModel::class.java)
        } catch (e: Exception) {
            Logger.error(e)
            null
        }
    }

    /**
     * Marshall to JSON Strings
     */
    override fun toStorageModel(enterpriseModel: CurrencyRateEnterpriseModel): CurrencyRateEntity {
        val json = gson.toJson(enterpriseModel)
        val encryptedString = crypto.encrypt(json)
        // The base currency code is passed outside the encrypted string, as the entity's first
        // argument.
        return CurrencyRateEntity(enterpriseModel.baseCurrencyCode, encryptedString)
    }

    /**
     * Writes a date as its toString() text, yyyy-MM-dd, which LocalDate.parse in read accepts, so
     * dates round-trip.
     */
    class LocalDateParser : TypeAdapter<LocalDate>() {
        override fun read(reader: JsonReader?): LocalDate {
            return LocalDate.parse(reader?.nextString())
        }

        override fun write(writer: JsonWriter?, value: LocalDate?) {
            writer?.value(value?.toString())
        }
    }
}
