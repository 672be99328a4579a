/*
 * Converts trip items to encrypted JSON rows and back through one Gson instance that carries
 * custom adapters for dates, item types, place categories and place sources, plus a
 * TripItemDeserializer. Writing also fills plain row fields, including a day timestamp and a type
 * name, next to the encrypted payload. Reading only decrypts and parses that payload, logging any
 * failure and returning null.
 */
package com.ixsatix.travel.storage.mapper

import app.crypto.StringCipher
import app.data.TripItemEntity
import logging.Logger
import com.ixsatix.travel.enterprise.model.TripItemEnterpriseModel
import com.ixsatix.travel.enterprise.model.TripItemEnterpriseType
import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseCategory
import com.ixsatix.travel.enterprise.model.place.PlacePointEnterpriseModel
import com.ixsatix.travel.storage.serializers.DateTimeJsonSerializer
import com.ixsatix.travel.storage.serializers.PlaceCategoryJsonSerializer
import com.ixsatix.travel.storage.serializers.PlaceSourceJsonSerializer
import com.ixsatix.travel.storage.serializers.TripItemTypeJsonSerializer
import com.google.gson.GsonBuilder
import javax.inject.Inject
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

class TripItemMapper @Inject constructor(
    val crypto: StringCipher,
    dateTimeDeserializer: DateTimeJsonSerializer,
    val typeSerializer: TripItemTypeJsonSerializer,
    placeCategorySerializer: PlaceCategoryJsonSerializer,
    placeSourceSerializer: PlaceSourceJsonSerializer,
) : StorageMapper<TripItemEntity, TripItemEnterpriseModel> {

    /**
     * Hierarchy adapters also apply to subclasses of the registered types, while the plain
     * adapters match DateTime and TripItemEnterpriseModel exactly.
     */
    val gson = GsonBuilder()
        .registerTypeAdapter(DateTime::class.java, dateTimeDeserializer)
        .registerTypeHierarchyAdapter(TripItemEnterpriseType::class.java, typeSerializer)
        .registerTypeHierarchyAdapter(PlaceEnterpriseCategory::class.java, placeCategorySerializer)
        .registerTypeHierarchyAdapter(PlacePointEnterpriseModel.Source::class.java, placeSourceSerializer)
        .registerTypeAdapter(TripItemEnterpriseModel::class.java, TripItemDeserializer(this))
        .create()

    override fun toEnterpriseModel(storageModel: TripItemEntity): TripItemEnterpriseModel? {
        return try {
            val json = crypto.decrypt(storageModel.json)
            gson.fromJson(json, TripItemEnterpriseModel::class.java)
        } catch (e: Exception) {
            Logger.logException(e)
            null
        }
    }

    override fun toStorageModel(enterpriseModel: TripItemEnterpriseModel): TripItemEntity {
        val json = gson.toJson(enterpriseModel)
        val encryptedJson = crypto.encrypt(json)
        // dayId is read as yyyyMMdd text at midnight in the default time zone. withZone changes
        // only the zone, not the instant, so the millis stay at that local midnight. A malformed
        // value throws here uncaught.
        val dayId = DateTimeFormat.forPattern("yyyyMMdd")
            .parseDateTime(enterpriseModel.dayId.toString())
            .withZone(DateTimeZone.UTC)
            .millis
        return TripItemEntity(
            enterpriseModel.uid,
            enterpriseModel.tripId,
            enterpriseModel.tripItemId,
            enterpriseModel.timelineItemId,
            dayId,
            typeSerializer.toJson(enterpriseModel.type)[typeSerializer.nameKey].asString,
            enterpriseModel.dayId,
            encryptedJson
        )
    }
}
