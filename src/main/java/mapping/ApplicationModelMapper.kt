/*
 * Converts a TripItemOfficeModel into the PlaceDetailsPresentationModel that PlaceModelMapper also
 * builds for place items. Both coordinates go through the injected CoordinateMapper, and the
 * address goes through TripMapper. Every other field is copied directly or filled with a fixed
 * default, so the mapper keeps no state and each call is independent.
 */
package mapping

import app.flight.model.HomeSection
import app.mapper.CoordinateMapper
import app.mapper.TripMapper
import app.trip.items.TripItemOfficeModel
import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseModel
import javax.inject.Inject
import place.PlaceDetailsPresentationModel

class ApplicationModelMapper @Inject constructor(
        private val timeConverter: CoordinateMapper,
        private val codeConverter: TripMapper
) {
    /**
     * Fields with no office counterpart get fixed values: userRatingsTotal is null, opening hours
     * are a PlaceOpeningHours built from null and an empty list, and a null photoUrls becomes an
     * empty list.
     */
    fun map(applicationModel: TripItemOfficeModel): PlaceDetailsPresentationModel {
        // For example, with filterIconUrl "a.png" and filterColorString "#FF0000" the type is
        // CustomCategory("", 0, "Offices", "a.png", "#FF0000"). If either value is null or empty,
        // the type falls back to HomeSection.RewardsSection.
        return PlaceDetailsPresentationModel(
                id = applicationModel.tripItemId,
                startDateTime = applicationModel.startDateTime,
                startCoordinate = timeConverter.toPresentation(applicationModel.startCoordinate),
                endDateTime = applicationModel.endDateTime,
                endCoordinate = timeConverter.toPresentation(applicationModel.endCoordinate),
                name = applicationModel.name,
                // A custom "Offices" category is only used when both the icon and the colour are set
                type = applicationModel.filterIconUrl.takeUnless { it.isNullOrEmpty() }
                        ?.let { iconUrl ->
                            applicationModel.filterColorString.takeUnless { it.isNullOrEmpty() }
                                    ?.let { HomeSection.CustomCategory("", 0, "Offices", iconUrl, it) }
                        } ?: HomeSection.RewardsSection,
                placeId = applicationModel.externalId,
                contactPhone = applicationModel.phone,
                contactWebsite = applicationModel.website,
                address = codeConverter.toPresentationOrNull(applicationModel.address),
                summary = applicationModel.summary,
                rating = applicationModel.rating,
                userRatingsTotal = null,
                description = applicationModel.descriptionText,
                isReviewed = applicationModel.isReviewed,
                photos = applicationModel.photoUrls.orEmpty(),
                placeOpeningHours = PlaceEnterpriseModel.PlaceOpeningHours(null, emptyList())
        )
    }
}
