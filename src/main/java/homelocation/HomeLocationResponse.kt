package homelocation

import ap.c

/**
 * Response payload with the home location as well as
 * a list of home suggestions
 */
data class HomeLocationResponse(
    @c("home")
    var home: Home? = null,
    @c("homeSuggestions")
    var homeSuggestions: List<HomeSuggestion>? = null,
    @c("isProvidedByTraveller")
    private var isProvidedByTraveller: Boolean? = null
) {
    /**
     * Every field defaults to null, so a home may lack a city, country or coordinates. Readers
     * must null-check each field.
     */
    data class Home(
        @c("cityName")
        var cityName: String? = null,
        @c("countryCode")
        var countryCode: String? = null,
        @c("geoLocation")
        var geoLocation: GeoLocation? = null
    ) {
        data class GeoLocation(
            @c("latitude")
            var latitude: Double? = null,
            @c("longitude")
            var longitude: Double? = null
        )
    }

    data class HomeSuggestion(
        @c("cityName")
        var cityName: String? = null,
        @c("countryCode")
        var countryCode: String? = null,
        @c("geoLocation")
        var geoLocation: GeoLocation? = null
    ) {
        /**
         * This has the same fields as Home.GeoLocation but is a separate type, so converting
         * between them means copying field by field.
         */
        data class GeoLocation(
            @c("latitude")
            var latitude: Double? = null,
            @c("longitude")
            var longitude: Double? = null
        )
    }
}
