package mapping

import app.flight.model.AddressPresentationModel
import app.flight.model.CoordinatePresentationModel
import app.flight.model.HomeSection
import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseModel
import org.joda.time.DateTime
import place.PlaceDetailsPresentationModel

// Models under the field names the mappers of this package pass. Arguments keep the constructors'
// order; where a name differs, its position says which field it fills.

/** PlaceDetailsPresentationModel under the field names PlaceModelMapper.kt passes (same order as the constructor). */
internal fun PlaceDetailsPresentationModel(
    id: String?,
    startDateTime: DateTime?,
    startCoordinate: CoordinatePresentationModel?,
    endDateTime: DateTime?,
    endCoordinate: CoordinatePresentationModel?,
    name: String,
    type: HomeSection,
    placeId: String?,
    contactPhone: String?,
    contactWebsite: String?,
    address: AddressPresentationModel?,
    summary: String?,
    rating: Double?,
    userRatingsTotal: Int?,
    description: String?,
    isReviewed: Boolean,
    photos: List<String>,
    placeOpeningHours: PlaceEnterpriseModel.PlaceOpeningHours
): PlaceDetailsPresentationModel = PlaceDetailsPresentationModel(
    tripItemId = id,
    startDateTime = startDateTime,
    startCoordinate = startCoordinate,
    endDateTime = endDateTime,
    endCoordinate = endCoordinate,
    name = name,
    type = type,
    externalId = placeId,
    phone = contactPhone,
    website = contactWebsite,
    address = address,
    summary = summary,
    rating = rating,
    userRatingsTotal = userRatingsTotal,
    descriptionText = description,
    isReviewed = isReviewed,
    photoUrls = photos,
    placeOpeningHours = placeOpeningHours
)

