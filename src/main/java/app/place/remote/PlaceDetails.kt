/*
 * Describes one place as a JSON payload that Gson reads into Kotlin objects. Each
 * @field:SerializedName ties a snake_case key to its property's backing field, and nested objects
 * and arrays map onto the nested classes here and onto Review and LocaleDetails.
 */
package app.place.remote

import com.google.gson.annotations.SerializedName
import app.place.remote.LocaleDetails

/**
 * Every property is nullable and defaults to null, so Kotlin also gives the class a no-argument
 * constructor. A key absent from the JSON leaves its property null, and callers must check each
 * one.
 */
data class PlaceDetails(
    @field:SerializedName("address") val address: String? = null,
    @field:SerializedName("average_rating") val averageRating: Int? = null,
    @field:SerializedName("category") val category: String? = null,
    @field:SerializedName("id") val id: String? = null,
    @field:SerializedName("image") val image: Image? = null,
    @field:SerializedName("links") val links: Links? = null,
    @field:SerializedName("locale") val locale: LocaleDetails? = null,
    @field:SerializedName("location") val location: Location? = null,
    @field:SerializedName("opening_hours") val openingHours: List<String>? = null,
    @field:SerializedName("phone") val phone: String? = null,
    @field:SerializedName("reviews") val reviews: List<Review>? = null,
    @field:SerializedName("reviews_count") val reviewsCount: Int? = null,
    @field:SerializedName("reviews_count_with_rating") val reviewsCountWithRating: Int? = null,
    @field:SerializedName("title") val title: String? = null,
    @field:SerializedName("type") val type: String? = null,
    @field:SerializedName("vicinity") val vicinity: String? = null,
    @field:SerializedName("website") val website: String? = null,
    @field:SerializedName("cuisines") val cuisines: List<CuisineDetails>? = null,
    @field:SerializedName("dietary_preferences") val dietaryPreferences: List<CuisineDetails>? = null,
    @field:SerializedName("attributes") val attributes: List<String>? = null
) {
    data class Image(
        @field:SerializedName("url") val url: String? = null
    )

    data class Links(
        @field:SerializedName("mobile") val mobile: String? = null,
        @field:SerializedName("web") val web: String? = null
    )

    /**
     * Both coordinates can be null independently, so a location may be partial.
     */
    data class Location(
        @field:SerializedName("latitude") val latitude: Double? = null,
        @field:SerializedName("longitude") val longitude: Double? = null
    )

    /**
     * Used for both cuisines and dietary_preferences, whose array entries carry only a
     * description.
     */
    data class CuisineDetails(
        @field:SerializedName("description") val description: String? = null
    )
}
