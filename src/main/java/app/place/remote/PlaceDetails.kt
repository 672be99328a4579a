package app.place.remote

import com.google.gson.annotations.SerializedName as c
import app.place.remote.Locale as LocaleDetails

/**
 * Every property is nullable with a null default, so an instance can be built from no values at
 * all, and callers must expect null for each field, with null lists distinct from empty ones.
 */
data class PlaceDetails(
    @field:c("address") val address: String? = null,
    @field:c("average_rating") val averageRating: Int? = null,
    @field:c("category") val category: String? = null,
    @field:c("id") val id: String? = null,
    @field:c("image") val image: Image? = null,
    @field:c("links") val links: Links? = null,
    @field:c("locale") val locale: LocaleDetails? = null,
    @field:c("location") val location: Location? = null,
    @field:c("opening_hours") val openingHours: List<String>? = null,
    @field:c("phone") val phone: String? = null,
    @field:c("reviews") val reviews: List<Review>? = null,
    @field:c("reviews_count") val reviewsCount: Int? = null,
    @field:c("reviews_count_with_rating") val reviewsCountWithRating: Int? = null,
    @field:c("title") val title: String? = null,
    @field:c("type") val type: String? = null,
    @field:c("vicinity") val vicinity: String? = null,
    @field:c("website") val website: String? = null,
    @field:c("cuisines") val cuisines: List<CuisineDetails>? = null,
    @field:c("dietary_preferences") val dietaryPreferences: List<CuisineDetails>? = null,
    @field:c("attributes") val attributes: List<String>? = null
) {
    data class Image(
        @field:c("url") val url: String? = null
    )

    data class Links(
        @field:c("mobile") val mobile: String? = null,
        @field:c("web") val web: String? = null
    )

    /**
     * Latitude and longitude are nullable independently, so a Location may carry one without the
     * other.
     */
    data class Location(
        @field:c("latitude") val latitude: Double? = null,
        @field:c("longitude") val longitude: Double? = null
    )

    /**
     * Shared by both cuisines and dietaryPreferences.
     */
    data class CuisineDetails(
        @field:c("description") val description: String? = null
    )
}
