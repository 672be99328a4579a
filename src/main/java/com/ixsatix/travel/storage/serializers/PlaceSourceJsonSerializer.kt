/*
 * Converts each place-source variant to and from a two-member JSON object, with "type" holding a
 * tag string and "id" holding the variant's identifier. Writing picks the tag from the runtime
 * subtype, and reading maps the tag back to the matching subtype. The tag fields are the only link
 * between the two directions, so both must keep using them.
 */
package com.ixsatix.travel.storage.serializers

import com.ixsatix.travel.enterprise.model.place.PlacePointEnterpriseModel
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

import javax.inject.Inject

class PlaceSourceJsonSerializer @Inject constructor() :
    JsonSerializer<PlacePointEnterpriseModel.Source>,
    JsonDeserializer<PlacePointEnterpriseModel.Source>
{

    /**
     * Tags are matched by exact, case-sensitive equality, so changing any value makes objects
     * already stored with the old tag read back as null.
     */
    val googleTypeTag = "PlaceSourceGoogle"
    val tripItemTypeTag = "placeSourceTripItem"
    val azureTypeTag = "placeSourceAzure"
    val cylafenTypeTag = "placeSourceCylafen"
    val alreviaTypeTag = "placeSourceAlrevia"

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): PlacePointEnterpriseModel.Source? {
        with (json.asJsonObject) {
            // A missing "type" or "id" member makes get return null, and the asString call then
            // throws instead of returning null.
            val type = get("type").asString
            val id = get("id").asString

            // An unknown tag yields null rather than an exception, e.g. {"type":"other","id":"x"}
            // reads back as null.
            return when (type) {
                googleTypeTag -> PlacePointEnterpriseModel.Source.Google(id)
                tripItemTypeTag -> PlacePointEnterpriseModel.Source.TripItem(id)
                azureTypeTag -> PlacePointEnterpriseModel.Source.Azure(id)
                cylafenTypeTag -> PlacePointEnterpriseModel.Source.Cylafen(id)
                alreviaTypeTag -> PlacePointEnterpriseModel.Source.Alrevia(id)
                else -> null
            }
        }
    }

    override fun serialize(
        src: PlacePointEnterpriseModel.Source,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {

        // Every branch writes the same two keys, but the id comes from a differently named
        // property per subtype (placeId, tripItemId or externalId).
        val jsonObject =
            when (src) {
                is PlacePointEnterpriseModel.Source.Google -> JsonObject().apply {
                    addProperty("type", googleTypeTag)
                    addProperty("id", src.placeId)
                }
 
                is PlacePointEnterpriseModel.Source.TripItem -> JsonObject().apply {
                    addProperty("type", tripItemTypeTag)
                    addProperty("id", src.tripItemId)
                }

                is PlacePointEnterpriseModel.Source.Azure -> JsonObject().apply {
                    addProperty("type", azureTypeTag)
                    addProperty("id", src.externalId)
                }

                is PlacePointEnterpriseModel.Source.Cylafen -> JsonObject().apply {
                    addProperty("type", cylafenTypeTag)
                    addProperty("id", src.placeId)
                }

                is PlacePointEnterpriseModel.Source.Alrevia -> JsonObject().apply {
                    addProperty("type", alreviaTypeTag)
                    addProperty("id", src.placeId)
                }

                else -> throw NoWhenBranchMatchedException()
        }

        return jsonObject
    }

}
