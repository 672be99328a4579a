/*
 * Holds the full details of one place for the application layer: the place point (name,
 * coordinate, category, source) plus contact, address, rating, photo, review, amenity and dining
 * data. Absent single values are null and absent collections are empty lists, while opening hours,
 * cuisines and dietary preferences reuse enterprise-layer types directly.
 */
package app.place2

import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseModel
import app.model.Address2
import app.model.AmenitiesModel

import org.joda.time.LocalDateTime

data class PlaceApplicationModel(
    val placePoint: PlacePointApplicationModel,
    val externalId: String?,
    val phone: String?,
    val website: String?,
    val address: Address2?,
    val summary: String?,
    val rating: Double?,
    val userRatingsTotal: Int?,
    val descriptionText: String?,
    val photoUrls: List<String>,
    val reviews: List<Review>,
    val amenities: AmenitiesModel?,
    val placeOpeningHours: PlaceEnterpriseModel.PlaceOpeningHours,
    val cuisines: List<PlaceEnterpriseModel.PlaceCuisine>,
    val dietaryPreferences: List<PlaceEnterpriseModel.PlaceDietaryPreference>,
    val tableBookingUrl: String?,
    val isAlreviaRestaurant: Boolean
) {
    /**
     * One user review of the place; every field is nullable, so any review may lack an author,
     * text, rating or time.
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
}
