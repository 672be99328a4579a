/*
 * Gson-mapped locale of a place: city, country and state names plus their ISO2 codes, each null
 * when the JSON omits it.
 */
package app.place.remote

import com.google.gson.annotations.SerializedName

data class LocaleDetails(
    @SerializedName("city")
    val city: String?,
    @SerializedName("country")
    val country: String?,
    @SerializedName("country_iso2")
    val countryIso2: String?,
    @SerializedName("state")
    val state: String?,
    @SerializedName("state_iso2")
    val stateIso2: String?
)
