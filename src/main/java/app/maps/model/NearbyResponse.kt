package app.maps.model

import ap.c

data class NearbyResponse(
    @field:c("html_attributions") val htmlAttributions: List<Any>?,
    @field:c("results") val results: List<Result>?,
    @field:c("status") val status: String?
) {
    /**
     * photos and altIds hold untyped elements, so each entry must be cast before use.
     */
    data class Result(
        @field:c("geometry") val geometry: Geometry?,
        @field:c("icon") val icon: String?,
        @field:c("id") val id: String?,
        @field:c("name") val name: String?,
        @field:c("opening_hours") val openingHours: OpeningHours?,
        @field:c("photos") val photos: List<Any>?,
        @field:c("place_id") val placeId: String?,
        @field:c("scope") val scope: String?,
        @field:c("alt_ids") val altIds: List<Any>?,
        @field:c("reference") val reference: String?,
        @field:c("types") val types: List<String>?,
        @field:c("vicinity") val vicinity: String?
    ) {
        /**
         * This is separate from GeocodeResponse's Geometry and carries only a location, with no
         * viewport.
         */
        data class Geometry(
            @field:c("location") val location: Location?
        ) {
            data class Location(
                @field:c("lat") val lat: Double?,
                @field:c("lng") val lng: Double?
            )
        }

        /**
         * Keep a null openNow distinct from false when reading it.
         */
        data class OpeningHours(
            @field:c("open_now") val openNow: Boolean?
        )
    }
}
