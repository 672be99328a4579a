/*
 * Gson model of one place record in a JSON response, covering address, category, distance, contact
 * links, locale, coordinates, opening hours and food details. Nested classes mirror nested JSON
 * objects. Every field is nullable, so callers must handle any key being missing or null.
 */
package app.place.remote

import com.google.gson.annotations.SerializedName

data class Place(
    @SerializedName("address")
    val address: String?,
    @SerializedName("category")
    val category: String?,
    @SerializedName("distance")
    val distance: Double?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("image")
    val image: Image?,
    @SerializedName("links")
    val links: Links?,
    @SerializedName("locale")
    val locale: LocaleDetails?,
    @SerializedName("location")
    val location: Location?,
    @SerializedName("opening_hours")
    val openingHours: List<String?>?,
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("vicinity")
    val vicinity: String?,
    @SerializedName("website")
    val website: String?,
    @SerializedName("cuisines")
    val cuisines: List<CuisineDetails?>?,
    @SerializedName("dietary_preferences")
    val dietaryPreferences: List<CuisineDetails?>?,
    @SerializedName("attributes")
    val attributes: List<String?>?
) {
    /**
     * Used for both cuisines and dietary_preferences, since each entry in both arrays carries only
     * a type string.
     */
    data class CuisineDetails(
        @SerializedName("type")
        val type: String?
    )

    data class Image(
        @SerializedName("url")
        val url: String?
    )

    data class Links(
        @SerializedName("mobile")
        val mobile: String?,
        @SerializedName("web")
        val web: String?
    )

    /**
     * Both coordinates are nullable Doubles, so a point missing either value is not a usable
     * location.
     */
    data class Location(
        @SerializedName("latitude")
        val latitude: Double?,
        @SerializedName("longitude")
        val longitude: Double?
    )
}
