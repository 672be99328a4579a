package app.place.remote

import com.google.gson.annotations.SerializedName as c

/**
 * Every field is nullable, so a key absent from the payload stays null.
 */
data class Locale(
    @c("city")
    val city: String?,
    @c("country")
    val country: String?,
    @c("country_iso2")
    val countryIso2: String?,
    @c("state")
    val state: String?,
    @c("state_iso2")
    val stateIso2: String?
)
