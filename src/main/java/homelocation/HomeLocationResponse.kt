/*
 * Gson response holding one home location, a list of suggested locations and a provider flag.
 * Every property is nullable with a null default, so keys missing from the JSON stay null. Callers
 * must null-check each level, down to latitude and longitude.
 */
package homelocation

import com.google.gson.annotations.SerializedName

/**
 * Response payload with the home location as well as
 * a list of home suggestions
 */
data class HomeLocationResponse(
    @SerializedName("home")
    var home: Home? = null,
    @SerializedName("homeSuggestions")
    var homeSuggestions: List<HomeSuggestion>? = null,
    @SerializedName("isProvidedByTraveller")
    private var isProvidedByTraveller: Boolean? = null
) {
    data class Home(
        @SerializedName("cityName")
        var cityName: String? = null,
        @SerializedName("countryCode")
        var countryCode: String? = null,
        @SerializedName("geoLocation")
        var geoLocation: GeoLocation? = null
    ) {
        data class GeoLocation(
            @SerializedName("latitude")
            var latitude: Double? = null,
            @SerializedName("longitude")
            var longitude: Double? = null
        )
    }

    /**
     * Has the same shape as Home, but its nested GeoLocation is a separate class, so turning a
     * suggestion into a home needs a field-by-field copy.
     */
    data class HomeSuggestion(
        @SerializedName("cityName")
        var cityName: String? = null,
        @SerializedName("countryCode")
        var countryCode: String? = null,
        @SerializedName("geoLocation")
        var geoLocation: GeoLocation? = null
    ) {
        data class GeoLocation(
            @SerializedName("latitude")
            var latitude: Double? = null,
            @SerializedName("longitude")
            var longitude: Double? = null
        )
    }
}
