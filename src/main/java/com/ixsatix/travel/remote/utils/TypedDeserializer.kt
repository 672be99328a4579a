/*
 * Gson deserializer with two modes chosen by kind: 0 maps an itinerary item's type field to a
 * concrete response class, while any other value parses a string into a Joda DateTime.
 */
package com.ixsatix.travel.remote.utils

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import booking.carrental.CarRentalResponse
import booking.carrental.CarServiceResponse
import booking.carrental.FlightResponse
import booking.carrental.HotelResponse
import booking.carrental.ItineraryItem
import booking.carrental.MeetingResponse
import booking.carrental.PlaceResponse
import booking.carrental.TrainResponse
import booking.carrental.TransportRouteResponse
import logging.Logger
import org.joda.time.format.DateTimeFormat
import java.lang.reflect.Type
import java.util.Locale

class TypedDeserializer(val kind: Int) : JsonDeserializer<Any> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Any? {
        if (kind == 0) {
            val jsonObject = json?.asJsonObject
            var s: ItineraryItem? = null

            // Lowercasing with Locale.ROOT lets "Flight" or "FLIGHT" both select FlightResponse,
            // whatever the device locale.
            val category = jsonObject?.get("type")?.asString?.lowercase(Locale.ROOT)
            try {
                val cls = when (category) {
                    "poi" -> PlaceResponse::class.java
                    "flight" -> FlightResponse::class.java
                    "hotel" -> HotelResponse::class.java
                    "carrental" -> CarRentalResponse::class.java
                    "carservice" -> CarServiceResponse::class.java

                    "transportroute" -> TransportRouteResponse::class.java
                    "event" -> MeetingResponse::class.java
                    "train" -> TrainResponse::class.java
                    else -> null
                }

                // A new Gson has no custom adapters, so the class is parsed by reflection without
                // re-entering this method; failures are logged and null is returned.
                s = Gson().fromJson(jsonObject, cls)
            } catch (e: Exception) {
                Logger.log("EmburseServiceFactory.makeGson() called with: e = [$e]")
                Logger.logException(e)
            }

            return s
        } else {
            // Z reads a numeric offset such as +0100; a null element or a mismatched string throws
            // from here.
            return DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ").parseDateTime(json!!.asString)
        }
    }

}
