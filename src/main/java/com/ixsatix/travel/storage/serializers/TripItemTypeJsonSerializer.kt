/*
 * Converts trip-item types to and from a JSON object keyed by "name". Each fixed kind is a single
 * "name" property holding a constant string. The place-booking kind carries a category, so its
 * JSON is written and read entirely by the injected PlaceCategoryJsonSerializer. Reading tries the
 * fixed names first and hands any other object to the category serializer. The Gson entry points
 * only delegate to parseType and toJson.
 */
package com.ixsatix.travel.storage.serializers

import com.ixsatix.travel.enterprise.model.TripItemEnterpriseType
import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseCategory
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

import javax.inject.Inject

class TripItemTypeJsonSerializer @Inject constructor(
    val placeCategorySerializer: PlaceCategoryJsonSerializer
) :
    JsonSerializer<TripItemEnterpriseType>,
    JsonDeserializer<TripItemEnterpriseType> {

    val bookedFlightType = "BookedFlight"
    val bookedHotelType = "BookedHotel"
    val meetingType = "Meeting"
    val bookedTrainType = "BookedTrain"
    val bookedCarServiceType = "BookedCarService"
    val bookedCarRentalType = "BookedCarRental"
    val bookedPublicTransportType = "BookedPublicTransport"
    val bookedOfficeType = "BookedOffice"

    /**
     * parseType reads this key before anything else for every object, so a place category's JSON
     * also needs a string "name" member, or reading throws.
     */
    val nameKey = "name"

    fun parseType(json: JsonObject) : TripItemEnterpriseType? {
        with(json) {
            // Any object whose name equals one of the fixed strings is read as that fixed kind
            // before the category serializer sees it.
            return when(get(nameKey).asString) {
                bookedFlightType -> TripItemEnterpriseType.BookedFlight
                bookedHotelType -> TripItemEnterpriseType.BookedHotel
                meetingType -> TripItemEnterpriseType.Meeting
                bookedTrainType -> TripItemEnterpriseType.BookedTrain
                bookedCarServiceType -> TripItemEnterpriseType.BookedCarService
                bookedCarRentalType -> TripItemEnterpriseType.BookedCarRental
                bookedPublicTransportType -> TripItemEnterpriseType.BookedPublicTransport
                bookedOfficeType -> TripItemEnterpriseType.BookedOffice
                else -> {
                    // The whole object is passed on with a null type and context; when the
                    // category serializer returns null, the result for the whole type is null too.
                    val placeType = placeCategorySerializer.deserialize(json, null, null) as PlaceEnterpriseCategory?
                    if (placeType != null) TripItemEnterpriseType.BookedPlace(placeType) else null
                }
            }
        }
    }

    fun toJson(type: TripItemEnterpriseType) : JsonObject {

        // Fixed kinds are matched by equality, and BookedPlace by type so its category can be
        // reached. For example, BookedHotel becomes {"name":"BookedHotel"}.
        return when {
            type == TripItemEnterpriseType.BookedFlight ->
                JsonObject()
                    .apply {
                        addProperty(nameKey, bookedFlightType)
                    }

            type == TripItemEnterpriseType.BookedHotel ->
                JsonObject()
                    .apply {
                        addProperty(nameKey, bookedHotelType)
                    }

            type == TripItemEnterpriseType.Meeting ->
                JsonObject()
                    .apply {
                        addProperty(nameKey, meetingType)
                    }

            type == TripItemEnterpriseType.BookedTrain ->
                JsonObject()
                    .apply {
                        addProperty(nameKey, bookedTrainType)
                    }

            type == TripItemEnterpriseType.BookedCarService ->
                JsonObject()
                    .apply {
                        addProperty(nameKey, bookedCarServiceType)
                    }

            type == TripItemEnterpriseType.BookedCarRental ->
                JsonObject()
                    .apply {
                        addProperty(nameKey, bookedCarRentalType)
                    }

            type == TripItemEnterpriseType.BookedPublicTransport ->
                JsonObject()
                    .apply {
                        addProperty(nameKey, bookedPublicTransportType)
                    }

            type == TripItemEnterpriseType.BookedOffice ->
                JsonObject()
                    .apply {
                        addProperty(nameKey, bookedOfficeType)
                    }

            // The category serializer's object is returned as it is, and no name is added here, so
            // the category JSON alone must carry what parseType needs.
            type is TripItemEnterpriseType.BookedPlace -> {
                placeCategorySerializer.toJsonObject(type.placeType)
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Gson's type and context arguments are ignored, and the element must be a JSON object, or
     * asJsonObject throws.
     */
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): TripItemEnterpriseType? =
        parseType(json.asJsonObject)

    override fun serialize(
        src: TripItemEnterpriseType,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement =
        toJson(src)

}
