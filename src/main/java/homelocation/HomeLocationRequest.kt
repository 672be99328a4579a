package homelocation

import ap.c

/**
 * Request payload carrying a home location
 */
data class HomeLocationRequest(
    @c("cityName")
    private val cityName: String?,
    @c("countryCode")
    private val countryCode: String?,
    @c("geoLocation")
    private val geoLocation: GeoLocation?,
) {
    /**
     * Both coordinates are nullable, and nothing here requires them to be set together.
     */
    data class GeoLocation(
        @c("latitude")
        private val latitude: Double?,
        @c("longitude")
        private val longitude: Double?)
}
