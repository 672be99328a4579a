/*
 * Holds one place's details as an immutable value: a point, optional contact, rating and text
 * fields, and lists of photo URLs, reviews, cuisines and dietary preferences, with opening hours
 * in a nested holder. As data classes, equality and copy cover every constructor field.
 */
package com.ixsatix.travel.enterprise.model.place

import com.ixsatix.travel.enterprise.model.AddressEnterpriseModel
import com.ixsatix.travel.enterprise.model.userPreferences.Cuisine
import com.ixsatix.travel.enterprise.model.userPreferences.DietaryPreference
import org.joda.time.LocalDateTime

/**
 * Only placePoint, the lists, placeOpeningHours and isAlreviaRestaurant are non-null, so callers
 * must handle every other detail being absent.
 */
data class PlaceEnterpriseModel(
    val placePoint: PlacePointEnterpriseModel,
    val externalId: String?,
    val phone: String?,
    val website: String?,
    val address: AddressEnterpriseModel?,
    val summary: String?,
    val rating: Double?,
    val userRatingsTotal: Int?,
    val photoUrls: List<String>,
    val reviews: List<Review>,
    val descriptionText: String?,
    val placeOpeningHours: PlaceOpeningHours,
    val cuisines: List<PlaceCuisine>,
    val dietaryPreferences: List<PlaceDietaryPreference>,
    val tableBookingUrl: String?,
    val isAlreviaRestaurant: Boolean
) {
    /**
     * Every review field is nullable, so a review may carry any subset of author, rating, text and
     * time; its rating is an Int, unlike the place's Double.
     */
    data class Review(
        val authorName: String?,
        val authorUrl: String?,
        val language: String?,
        val profilePhotoUrl: String?,
        val rating: Int?,
        val relativeTimeDescription: String?,
        val text: String?,
        val time: LocalDateTime?
    )

    /**
     * isOpenNow is nullable, so an unknown state stays distinct from false; openingHours holds
     * plain strings, not parsed times.
     */
    data class PlaceOpeningHours(
        val isOpenNow: Boolean?,
        val openingHours: List<String>
    )

    /**
     * type may be null while name is required, so an entry can keep a name without any Cuisine
     * value.
     */
    data class PlaceCuisine(
        val type: Cuisine?,
        val name: String
    )

    /**
     * type may be null while name is required, so an entry can keep a name without any
     * DietaryPreference value.
     */
    data class PlaceDietaryPreference(
        val type: DietaryPreference?,
        val name: String
    )
}
