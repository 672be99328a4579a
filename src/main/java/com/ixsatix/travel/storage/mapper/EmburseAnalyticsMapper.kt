/*
 * Stores analytics events as encrypted JSON. toStorage serializes each event through the adapter
 * registered for EmburseAnalyticsModel, encrypts the text and wraps it with a fresh id.
 * toEnterprise decrypts and parses it back through the same type.
 */
package com.ixsatix.travel.storage.mapper

import app.crypto.StringCipher
import app.data.StoredEmburseAnalyticsEvent
import com.ixsatix.travel.enterprise.model.emburseAnalytics.EmburseAnalyticsModel
import com.ixsatix.travel.storage.serializers.EmburseAnalyticsEventJsonSerializer
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import logging.Logger
import java.util.UUID
import javax.inject.Inject

class EmburseAnalyticsMapper @Inject constructor(
    val crypto: StringCipher,
    serializer: EmburseAnalyticsEventJsonSerializer
) : StorageMapper<StoredEmburseAnalyticsEvent, EmburseAnalyticsModel> {

    /**
     * The serializer is registered for EmburseAnalyticsModel; toStorage writes through that type so
     * each subtype gets its name/data envelope.
     */
    val gson: Gson = GsonBuilder().run {
        registerTypeAdapter(EmburseAnalyticsModel::class.java, serializer)
        create()
    }

    override fun toEnterprise(storageModel: StoredEmburseAnalyticsEvent): EmburseAnalyticsModel? =
        try {
            // Any failure while decrypting or parsing is caught, logged and turned into null, so
            // the caller skips a corrupt record instead of receiving an exception.
            val json = crypto.decrypt(storageModel.json)
            gson.fromJson(json, EmburseAnalyticsModel::class.java)
        } catch (e: Exception) {
            Logger.error(e)
            null
        }

    /**
     * The id is a new random UUID on every call, so mapping the same event twice gives two records
     * with different ids. The id is not part of the JSON, and toEnterprise ignores it.
     */
    override fun toStorage(enterpriseModel: EmburseAnalyticsModel) = StoredEmburseAnalyticsEvent(
        id = UUID.randomUUID().toString(),
        json = crypto.encrypt(gson.toJson(enterpriseModel, EmburseAnalyticsModel::class.java))
    )
}
