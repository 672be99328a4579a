/*
 * Rebuilds a trip item from JSON whose "type" property is an object. TripItemMapper's
 * typeSerializer parses that object into a TripItemEnterpriseType, the type selects the concrete
 * model class, and the mapper's Gson parses the whole object into that class. Any failure inside
 * that path is logged and returns null.
 */
package com.ixsatix.travel.storage.mapper

import com.ixsatix.travel.enterprise.model.BookedCarRentalEnterpriseModel
import com.ixsatix.travel.enterprise.model.BookedCarServiceEnterpriseModel
import com.ixsatix.travel.enterprise.model.BookedFlightEnterpriseModel
import com.ixsatix.travel.enterprise.model.BookedHotelEnterpriseModel
import com.ixsatix.travel.enterprise.model.BookedOfficeEnterpriseModel
import com.ixsatix.travel.enterprise.model.BookedPlaceEnterpriseModel
import com.ixsatix.travel.enterprise.model.BookedPublicTransportEnterpriseModel
import com.ixsatix.travel.enterprise.model.BookedTrainEnterpriseModel
import com.ixsatix.travel.enterprise.model.MeetingEnterpriseModel
import com.ixsatix.travel.enterprise.model.TripItemEnterpriseModel
import com.ixsatix.travel.enterprise.model.TripItemEnterpriseType
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import logging.Logger
import java.lang.reflect.Type

class TripItemDeserializer(
    private val mapper: TripItemMapper
) : JsonDeserializer<TripItemEnterpriseModel> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): TripItemEnterpriseModel? {
        // A null input leaves typeObj null, which reaches the exception below and so returns null.
        // The "type" property is expected to be a JSON object, not a string.
        val jsonObj = json?.asJsonObject
        val typeObj = jsonObj?.get("type")?.asJsonObject
        return try {
            // When parseType returns null, the exception message includes the raw "type" element,
            // so the log shows exactly what was stored.
            val type = typeObj?.let { mapper.typeSerializer.parseType(it) }
                ?: throw Exception("trip type: ${jsonObj?.get("type")} not known")
            // The concrete model class is chosen from the parsed "type" object.
            val clazz: Class<out TripItemEnterpriseModel> = when (type) {
                // As the value assigned to clazz, this when must cover every
                // TripItemEnterpriseType, so a new type fails to compile until it is given a class
                // here. BookedPlace is matched with an is check, so every instance maps to
                // BookedPlaceEnterpriseModel whatever it holds.
                TripItemEnterpriseType.BookedFlight -> BookedFlightEnterpriseModel::class.java
                TripItemEnterpriseType.BookedHotel -> BookedHotelEnterpriseModel::class.java
                TripItemEnterpriseType.Meeting -> MeetingEnterpriseModel::class.java
                TripItemEnterpriseType.BookedOffice -> BookedOfficeEnterpriseModel::class.java
                TripItemEnterpriseType.BookedTrain -> BookedTrainEnterpriseModel::class.java
                TripItemEnterpriseType.BookedCarService -> BookedCarServiceEnterpriseModel::class.java
                TripItemEnterpriseType.BookedCarRental -> BookedCarRentalEnterpriseModel::class.java
                TripItemEnterpriseType.BookedPublicTransport -> BookedPublicTransportEnterpriseModel::class.java
                is TripItemEnterpriseType.BookedPlace -> BookedPlaceEnterpriseModel::class.java
            }
            // The whole object, including its "type" property, is passed to the mapper's Gson with
            // the chosen class.
            mapper.gson.fromJson(jsonObj, clazz)
        } catch (e: Exception) {
            Logger.error(e)
            null
        }
    }
}
