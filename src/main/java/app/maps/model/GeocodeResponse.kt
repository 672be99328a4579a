/*
 * Maps a geocoding JSON reply onto nested Gson data classes: a status string and results holding
 * address components, formatted address, geometry, place id and plus code. @field:SerializedName
 * targets the backing field Gson reads, tying each property to its snake_case key. Every property
 * is nullable, so a missing key yields null instead of an error.
 */
package app.maps.model

import com.google.gson.annotations.SerializedName

data class GeocodeResponse(
    @field:SerializedName("results") val results: List<Result>?,
    @field:SerializedName("status") val status: String?
) {
    /**
     * Result is nested, so code that also uses NearbyResponse must qualify it as
     * GeocodeResponse.Result.
     */
    data class Result(
        @field:SerializedName("address_components") val addressComponents: List<AddressComponent>?,
        @field:SerializedName("formatted_address") val formattedAddress: String?,
        @field:SerializedName("geometry") val geometry: Geometry?,
        @field:SerializedName("place_id") val placeId: String?,
        @field:SerializedName("plus_code") val plusCode: PlusCode?,
        @field:SerializedName("types") val types: List<String>?
    ) {
        data class Geometry(
            @field:SerializedName("location") val location: Location?,
            @field:SerializedName("location_type") val locationType: String?,
            @field:SerializedName("viewport") val viewport: Viewport?
        ) {
            data class Location(
                @field:SerializedName("lat") val lat: Double?,
                @field:SerializedName("lng") val lng: Double?
            )

            /**
             * Northeast and Southwest share lat/lng fields yet are distinct types, so neither can
             * stand in for the other.
             */
            data class Viewport(
                @field:SerializedName("northeast") val northeast: Northeast?,
                @field:SerializedName("southwest") val southwest: Southwest?
            ) {
                data class Northeast(
                    @field:SerializedName("lat") val lat: Double?,
                    @field:SerializedName("lng") val lng: Double?
                )

                data class Southwest(
                    @field:SerializedName("lat") val lat: Double?,
                    @field:SerializedName("lng") val lng: Double?
                )
            }
        }

        data class PlusCode(
            @field:SerializedName("compound_code") val compoundCode: String?,
            @field:SerializedName("global_code") val globalCode: String?
        )
    }
}
