/*
 * Stores a trip as encrypted Gson JSON beside plain start and end timestamps in epoch
 * milliseconds; reading decrypts and parses, logging any failure and returning null.
 */
package com.ixsatix.travel.storage.mapper

import app.crypto.StringCipher
import app.data.StoredTrip
import logging.Logger
import com.ixsatix.travel.enterprise.model.TripEnterpriseModel
import com.ixsatix.travel.remote.utils.ElementDeserializer
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.ixsatix.travel.storage.serializers.DateTimeJsonSerializer
import javax.inject.Inject
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class TripMapper @Inject constructor(val crypto: StringCipher) : StorageMapper<StoredTrip, TripEnterpriseModel> {

    /**
     * Two adapters are registered for DateTime, and Gson tries later registrations first, so
     * ElementDeserializer(1) is consulted before DateTimeJsonSerializer.
     */
    val gson: Gson = GsonBuilder()
        .registerTypeAdapter(DateTime::class.java, DateTimeJsonSerializer())
        .registerTypeAdapter(DateTime::class.java, ElementDeserializer(1))
        .create()

    override fun toEnterpriseModel(storageModel: StoredTrip): TripEnterpriseModel? {
        return try {
            val json = crypto.decrypt(storageModel.json)
            gson.fromJson(json, TripEnterpriseModel::class.java)
        } catch (e: Exception) {
            Logger.logException(e)
            null
        }
    }

    override fun toStorageModel(enterpriseModel: TripEnterpriseModel): StoredTrip {
        // withZone(UTC) keeps the same instant, so millis equals the original epoch value whatever
        // zone startDate was in.
        val startDate = enterpriseModel.startDate.withZone(DateTimeZone.UTC).millis
        val endDate = enterpriseModel.endDate.withZone(DateTimeZone.UTC).millis
        val encryptedJson = crypto.encrypt(gson.toJson(enterpriseModel))
        return StoredTrip(id = enterpriseModel.id, startDateTimestamp = startDate, endDateTimestamp = endDate, json = encryptedJson)
    }
}
