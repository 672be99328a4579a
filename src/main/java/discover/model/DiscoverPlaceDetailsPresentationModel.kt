/*
 * Holds the data the place detail view shows for one place: its identity and source, contact data,
 * rating and review count, description, photos, reviews, amenities, opening hours, cuisines and
 * dietary preferences. Nullable fields may be absent. photoUrls, cuisines and dietaryPreferences
 * are never null but can be empty. placeOpeningHours is always required.
 */
package discover.model

import app.flight.model.AddressPresentationModel
import app.flight.model.AmenitiesPresentationModel
import app.flight.model.CoordinatePresentationModel
import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseModel
import org.joda.time.LocalDateTime

data class DiscoverPlaceDetailsPresentationModel(
            val name: String,
            val coordinate: CoordinatePresentationModel,
            val discoverPlaceSource: DiscoverPlaceSource,
            val phone: String?,
            val website: String?,
            val address: AddressPresentationModel?,
            val formattedAddress: String?,
            val rating: Double?,
            val userRatingsTotal: Int?,
            val descriptionText: String?,
            val photoUrls: List<String>,
            val reviews: List<Review>?,
            val amenities: AmenitiesPresentationModel?,
            val placeOpeningHours: PlaceEnterpriseModel.PlaceOpeningHours,
            val cuisines: List<PlaceEnterpriseModel.PlaceCuisine>,
            val dietaryPreferences: List<PlaceEnterpriseModel.PlaceDietaryPreference>,
            val tableBookingUrl: String?,
            val isAlreviaRestaurant: Boolean,
        ) {
    /**
     * One review. Every field is nullable, so callers must handle any of them being missing. The
     * time field is a Joda LocalDateTime, so it has no time zone.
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
