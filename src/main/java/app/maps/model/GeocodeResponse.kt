package app.maps.model

import ap.c

/**
 * Both fields are nullable; check status and results for null before reading them.
 */
data class GeocodeResponse(
    @field:c("results") val results: List<Result>?,
    @field:c("status") val status: String?
) {
    data class Result(
        @field:c("address_components") val addressComponents: List<AddressComponent>?,
        @field:c("formatted_address") val formattedAddress: String?,
        @field:c("geometry") val geometry: Geometry?,
        @field:c("place_id") val placeId: String?,
        @field:c("plus_code") val plusCode: PlusCode?,
        @field:c("types") val types: List<String>?
    ) {
        data class Geometry(
            @field:c("location") val location: Location?,
            @field:c("location_type") val locationType: String?,
            @field:c("viewport") val viewport: Viewport?
        ) {
            /**
             * lat and lng are nullable independently, so one can be present without the other.
             */
            data class Location(
                @field:c("lat") val lat: Double?,
                @field:c("lng") val lng: Double?
            )

            /**
             * Northeast and Southwest have the same shape but are distinct classes, so they never
             * compare equal or substitute for each other.
             */
            data class Viewport(
                @field:c("northeast") val northeast: Northeast?,
                @field:c("southwest") val southwest: Southwest?
            ) {
                data class Northeast(
                    @field:c("lat") val lat: Double?,
                    @field:c("lng") val lng: Double?
                )

                data class Southwest(
                    @field:c("lat") val lat: Double?,
                    @field:c("lng") val lng: Double?
                )
            }
        }

        data class PlusCode(
            @field:c("compound_code") val compoundCode: String?,
            @field:c("global_code") val globalCode: String?
        )
    }
}
