/*
 * Converts a TripItemPlaceModel into PlaceDetailsPresentationModel, the same target that
 * ApplicationModelMapper builds for office items. Most fields come from the nested place object,
 * while id, times, coordinates and isReviewed come from the trip item itself.
 */
package mapping

import app.mapper.CoordinateMapper
import app.mapper.TravelModeMapper
import app.mapper.TripMapper
import app.trip.items.TripItemPlaceModel
import javax.inject.Inject
import place.PlaceDetailsPresentationModel

class PlaceModelMapper @Inject constructor(
        private val codeConverter: TripMapper,
        private val timeConverter: CoordinateMapper,
        private val typeConverter: TravelModeMapper
) {
    /**
     * Unlike the office mapper, this one takes the type from TravelModeMapper applied to
     * type.placeType and the name from place.placePoint.name. Ratings total, photos and opening
     * hours pass straight through with no defaults substituted, so whatever the place holds
     * reaches the presentation model unchanged.
     */
    fun map(applicationModel: TripItemPlaceModel): PlaceDetailsPresentationModel {
        return PlaceDetailsPresentationModel(
                id = applicationModel.tripItemId,
                startDateTime = applicationModel.startDateTime,
                startCoordinate = timeConverter.toPresentation(applicationModel.startCoordinate),
                endDateTime = applicationModel.endDateTime,
                endCoordinate = timeConverter.toPresentation(applicationModel.endCoordinate),
                name = applicationModel.place.placePoint.name,
                type = typeConverter.toPresentation(applicationModel.type.placeType),
                placeId = applicationModel.place.externalId,
                contactPhone = applicationModel.place.phone,
                contactWebsite = applicationModel.place.website,
                address = codeConverter.toPresentationOrNull(applicationModel.place.address),
                summary = applicationModel.place.summary,
                rating = applicationModel.place.rating,
                userRatingsTotal = applicationModel.place.userRatingsTotal,
                description = applicationModel.place.descriptionText,
                isReviewed = applicationModel.isReviewed,
                photos = applicationModel.place.photoUrls,
                placeOpeningHours = applicationModel.place.placeOpeningHours
        )
    }
}
