/*
 * Maps a nearby-places JSON reply onto Gson data classes: a status string, attributions and
 * results with location, name, opening state, photos, ids, types and vicinity. As in the geocoding
 * model, each property is nullable and bound to its JSON key through the backing field.
 */
package app.maps.model

import com.google.gson.annotations.SerializedName

data class NearbyResponse(
    @field:SerializedName("html_attributions") val htmlAttributions: List<Any>?,
    @field:SerializedName("results") val results: List<Result>?,
    @field:SerializedName("status") val status: String?
) {
    /**
     * Photos and alt ids are typed Any, so Gson fills them with untyped maps, lists or primitives
     * that callers must cast.
     */
    data class Result(
        @field:SerializedName("geometry") val geometry: Geometry?,
        @field:SerializedName("icon") val icon: String?,
        @field:SerializedName("id") val id: String?,
        @field:SerializedName("name") val name: String?,
        @field:SerializedName("opening_hours") val openingHours: OpeningHours?,
        @field:SerializedName("photos") val photos: List<Any>?,
        @field:SerializedName("place_id") val placeId: String?,
        @field:SerializedName("scope") val scope: String?,
        @field:SerializedName("alt_ids") val altIds: List<Any>?,
        @field:SerializedName("reference") val reference: String?,
        @field:SerializedName("types") val types: List<String>?,
        @field:SerializedName("vicinity") val vicinity: String?
    ) {
        data class Geometry(
            @field:SerializedName("location") val location: Location?
        ) {
            data class Location(
                @field:SerializedName("lat") val lat: Double?,
                @field:SerializedName("lng") val lng: Double?
            )
        }

        data class OpeningHours(
            @field:SerializedName("open_now") val openNow: Boolean?
        )
    }
}
