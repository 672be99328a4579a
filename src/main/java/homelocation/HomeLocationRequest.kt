/*
 * Gson request body with a city name, a country code and an optional latitude/longitude pair;
 * every field is nullable and private, so values are fixed when the object is built.
 */
package homelocation

import com.google.gson.annotations.SerializedName

/**
 * Request payload carrying a home location
 */
data class HomeLocationRequest(
    @SerializedName("cityName")
    private val cityName: String?,
    @SerializedName("countryCode")
    private val countryCode: String?,
    @SerializedName("geoLocation")
    private val geoLocation: GeoLocation?,
) {
    data class GeoLocation(
        @SerializedName("latitude")
        private val latitude: Double?,
        @SerializedName("longitude")
        private val longitude: Double?)
}
