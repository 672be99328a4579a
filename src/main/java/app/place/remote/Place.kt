package app.place.remote

import com.google.gson.annotations.SerializedName as c

/**
 * Every field, including list entries, is nullable, so consumers must handle gaps.
 */
data class Place(
    @c("address")
    val address: String?,
    @c("category")
    val category: String?,
    @c("distance")
    val distance: Double?,
    @c("id")
    val id: String?,
    @c("image")
    val image: Image?,
    @c("links")
    val links: Links?,
    @c("locale")
    val locale: Locale?,
    @c("location")
    val location: Location?,
    @c("opening_hours")
    val openingHours: List<String?>?,
    @c("phone")
    val phone: String?,
    @c("title")
    val title: String?,
    @c("type")
    val type: String?,
    @c("vicinity")
    val vicinity: String?,
    @c("website")
    val website: String?,
    @c("cuisines")
    val cuisines: List<CuisineDetails?>?,
    @c("dietary_preferences")
    val dietaryPreferences: List<CuisineDetails?>?,
    @c("attributes")
    val attributes: List<String?>?
) {
    /**
     * Cuisines and dietary preferences share this shape, with each entry carrying only a type.
     */
    data class CuisineDetails(
        @c("type")
        val type: String?
    )

    /**
     * This is a separate type from PartnerDetails.Image despite the same shape, so the two are not
     * interchangeable.
     */
    data class Image(
        @c("url")
        val url: String?
    )

    data class Links(
        @c("mobile")
        val mobile: String?,
        @c("web")
        val web: String?
    )

    /**
     * Each coordinate is nullable on its own, so one can be present without the other.
     */
    data class Location(
        @c("latitude")
        val latitude: Double?,
        @c("longitude")
        val longitude: Double?
    )
}
