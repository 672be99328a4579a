package app.trip.convert

import com.ixsatix.travel.enterprise.model.*
import com.ixsatix.travel.enterprise.model.AddressEnterpriseModel
import com.ixsatix.travel.enterprise.model.BookedHotelEnterpriseModel
import com.ixsatix.travel.enterprise.model.BookedOfficeEnterpriseModel
import com.ixsatix.travel.enterprise.model.BookedPlaceEnterpriseModel
import com.ixsatix.travel.enterprise.model.BookedPublicTransportEnterpriseModel
import com.ixsatix.travel.enterprise.model.BookedTrainEnterpriseModel
import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import com.ixsatix.travel.enterprise.model.HotelEnterpriseModel
import com.ixsatix.travel.enterprise.model.TrainEnterpriseModel
import com.ixsatix.travel.enterprise.model.place.*
import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseModel
import com.ixsatix.travel.enterprise.model.place.PlacePointEnterpriseModel
import com.ixsatix.travel.enterprise.model.syneTor.LoyaltyProgramMembershipModel
import com.ixsatix.travel.enterprise.model.userPreferences.Cuisine
import com.ixsatix.travel.enterprise.model.userPreferences.DietaryPreference
import org.joda.time.DateTime
import org.joda.time.Duration
import org.joda.time.LocalDateTime

// Enterprise trip-item models under the field names the trips-response mappers of this package pass.
// Arguments keep the constructors' order; where a name differs, its position says which field it fills.

/** PlacePointEnterpriseModel under the field names PlaceMapper.kt passes (same order as the constructor). */
internal fun PlacePointEnterpriseModel(
    name: String,
    coordinates: CoordinateEnterpriseModel,
    category: PlaceEnterpriseCategory,
    source: PlacePointEnterpriseModel.Source,
    sphere: Boolean?
): PlacePointEnterpriseModel = PlacePointEnterpriseModel(
    name = name,
    coordinate = coordinates,
    type = category,
    source = source,
    hasPhotos = sphere
)


/** PlaceEnterpriseModel under the field names PlaceMapper.kt passes (same order as the constructor). */
internal fun PlaceEnterpriseModel(
    placePoint: PlacePointEnterpriseModel,
    externalId: String?,
    phoneNumber: String?,
    website: String?,
    address: AddressEnterpriseModel?,
    summary: String?,
    rating: Double?,
    filterIcon: Int?,
    targetIds: List<String>,
    reviews: List<PlaceEnterpriseModel.Review>,
    description: String?,
    openingHours: PlaceEnterpriseModel.PlaceOpeningHours,
    cuisines: List<PlaceEnterpriseModel.PlaceCuisine>,
    dietaryPreferences: List<PlaceEnterpriseModel.PlaceDietaryPreference>,
    imageUrl: String?,
    fromApi: Boolean
): PlaceEnterpriseModel = PlaceEnterpriseModel(
    placePoint = placePoint,
    externalId = externalId,
    phone = phoneNumber,
    website = website,
    address = address,
    summary = summary,
    rating = rating,
    userRatingsTotal = filterIcon,
    photoUrls = targetIds,
    reviews = reviews,
    descriptionText = description,
    placeOpeningHours = openingHours,
    cuisines = cuisines,
    dietaryPreferences = dietaryPreferences,
    tableBookingUrl = imageUrl,
    isAlreviaRestaurant = fromApi
)


/** BookedPublicTransportEnterpriseModel under the field names PublicTransportBookingMapper.kt passes (same order as the constructor). */
internal fun BookedPublicTransportEnterpriseModel(
    id: String,
    timelineItemId: String,
    timelineItemType: String?,
    orderIndex: Int,
    segmentIndex: Int,
    dateTimeStart: DateTime?,
    dateTimeEnd: DateTime?,
    bookingId: String?,
    parsedDateTimeStart: DateTime,
    parsedDateTimeEnd: DateTime,
    removable: Boolean,
    transportModel: PublicTransportEnterpriseModel
): BookedPublicTransportEnterpriseModel = BookedPublicTransportEnterpriseModel(
    tripItemId = id,
    timelineItemId = timelineItemId,
    tripId = timelineItemType,
    dayId = orderIndex,
    index = segmentIndex,
    visibleFrom = dateTimeStart,
    visibleTo = dateTimeEnd,
    bookingId = bookingId,
    departureDate = parsedDateTimeStart,
    arrivalDate = parsedDateTimeEnd,
    isRemovable = removable,
    publicTransport = transportModel
)


/** BookedTrainEnterpriseModel under the field names TrainBookingMapper.kt passes (same order as the constructor). */
internal fun BookedTrainEnterpriseModel(
    id: String,
    timelineItemId: String,
    timelineItemType: String?,
    orderInTimeline: Int,
    segmentIndex: Int,
    originalDepartureDateTime: DateTime?,
    originalArrivalDateTime: DateTime?,
    trainModel: TrainEnterpriseModel,
    bookingId: String?,
    confirmationNumber: String?,
    ticketReference: String?,
    trainPNR: String?,
    seat: String?,
    ticketClass: String?,
    eTicketNumber: String?,
    coach: String?,
    isRemovable: Boolean
): BookedTrainEnterpriseModel = BookedTrainEnterpriseModel(
    tripItemId = id,
    timelineItemId = timelineItemId,
    tripId = timelineItemType,
    dayId = orderInTimeline,
    index = segmentIndex,
    visibleFrom = originalDepartureDateTime,
    visibleTo = originalArrivalDateTime,
    train = trainModel,
    bookingId = bookingId,
    bookingReference = confirmationNumber,
    agencyReference = ticketReference,
    ticketId = trainPNR,
    seatNumber = seat,
    classOfService = ticketClass,
    confirmationNumber = eTicketNumber,
    coachNumber = coach,
    isRemovable = isRemovable
)


/** TrainEnterpriseModel under the field names TrainBookingMapper.kt passes (same order as the constructor). */
internal fun TrainEnterpriseModel(
    departureStationName: String,
    arrivalStationName: String,
    departureDateTime: DateTime,
    arrivalDateTime: DateTime,
    duration: Duration,
    carrierName: String?,
    description: String?,
    reference: String?,
    trainType: String?,
    trainNumber: String?,
    numberOfStops: Int?,
    departureStationCode: String?,
    departureStationAddress: AddressEnterpriseModel?,
    departureStationCoordinate: CoordinateEnterpriseModel,
    arrivalStationCode: String?,
    arrivalStationAddress: AddressEnterpriseModel?,
    arrivalStationCoordinate: CoordinateEnterpriseModel
): TrainEnterpriseModel = TrainEnterpriseModel(
    departureStationName = departureStationName,
    arrivalStationName = arrivalStationName,
    departureDate = departureDateTime,
    arrivalDate = arrivalDateTime,
    duration = duration,
    carrierName = carrierName,
    summary = description,
    reference = reference,
    trainType = trainType,
    number = trainNumber,
    numberOfStops = numberOfStops,
    departureStationCode = departureStationCode,
    departureAddress = departureStationAddress,
    departureCoordinate = departureStationCoordinate,
    arrivalStationCode = arrivalStationCode,
    arrivalAddress = arrivalStationAddress,
    arrivalCoordinate = arrivalStationCoordinate
)


/** HotelEnterpriseModel under the field names TripHotelMapper.kt passes (same order as the constructor). */
internal fun HotelEnterpriseModel(
    name: String,
    address: AddressEnterpriseModel?,
    coordinates: CoordinateEnterpriseModel,
    description: String?,
    rating: Int?,
    twitter: String?,
    facebook: String?,
    phone: String?,
    website: String?,
    email: String?,
    externalId: String?,
    images: List<String>,
    isPreferred: Boolean?,
    amenities: AmenitiesEnterpriseModel?,
    carbonEmissions: CarbonEmissionEnterpriseModel?,
    placeId: String?,
    cylafenId: String?,
    cylafenCategory: String?,
    topDestinationCityId: String?
): HotelEnterpriseModel = HotelEnterpriseModel(
    name = name,
    address = address,
    coordinateModel = coordinates,
    descriptionText = description,
    stars = rating,
    twitter = twitter,
    facebook = facebook,
    phone = phone,
    website = website,
    email = email,
    itemId = externalId,
    photos = images,
    isPreferred = isPreferred,
    amenities = amenities,
    carbonEmission = carbonEmissions,
    placeId = placeId,
    cylafenId = cylafenId,
    cylafenCategory = cylafenCategory,
    topDestinationCityId = topDestinationCityId
)


/** BookedHotelEnterpriseModel under the field names TripHotelMapper.kt passes (same order as the constructor). */
internal fun BookedHotelEnterpriseModel(
    id: String,
    timelineId: String,
    tripId: String?,
    indexOrder: Int,
    totalEvents: Int,
    originalStartDateTime: DateTime?,
    originalEndDateTime: DateTime?,
    hotel: HotelEnterpriseModel,
    startDateTime: DateTime,
    endDateTime: DateTime,
    bookingId: String?,
    bookingReference: String?,
    referenceNumber: String?,
    hasUserReviewed: Boolean,
    amenities: AmenitiesEnterpriseModel?,
    hotelRoomDetails: BookedHotelEnterpriseModel.BookingSourceType?,
    canBeRemoved: Boolean,
    loyaltyProgramMemberships: List<LoyaltyProgramMembershipModel>,
    rates: List<BookedHotelEnterpriseModel.Rate>
): BookedHotelEnterpriseModel = BookedHotelEnterpriseModel(
    tripItemId = id,
    timelineItemId = timelineId,
    tripId = tripId,
    dayId = indexOrder,
    index = totalEvents,
    visibleFrom = originalStartDateTime,
    visibleTo = originalEndDateTime,
    hotel = hotel,
    checkInDate = startDateTime,
    checkOutDate = endDateTime,
    bookingId = bookingId,
    bookingReference = bookingReference,
    hotelReference = referenceNumber,
    isReviewed = hasUserReviewed,
    negotiatedBenefits = amenities,
    bookingSource = hotelRoomDetails,
    isRemovable = canBeRemoved,
    loyaltyProgramMemberships = loyaltyProgramMemberships,
    rates = rates
)


/** BookedOfficeEnterpriseModel under the field names TripItemMapper.kt passes (same order as the constructor). */
internal fun BookedOfficeEnterpriseModel(
    id: String,
    timelineItemId: String,
    tripId: String?,
    dayId: Int,
    index: Int,
    visibleFrom: DateTime?,
    visibleTo: DateTime?,
    startTime: DateTime,
    endTime: DateTime,
    place: OfficeEnterpriseModel,
    reviewed: Boolean
): BookedOfficeEnterpriseModel = BookedOfficeEnterpriseModel(
    tripItemId = id,
    timelineItemId = timelineItemId,
    tripId = tripId,
    dayId = dayId,
    index = index,
    visibleFrom = visibleFrom,
    visibleTo = visibleTo,
    startDate = startTime,
    endDate = endTime,
    isReviewed = reviewed,
    office = place
)


/** BookedPlaceEnterpriseModel under the field names TripItemMapper.kt passes (same order as the constructor). */
internal fun BookedPlaceEnterpriseModel(
    id: String,
    timelineItemId: String,
    tripId: String?,
    type: TripItemEnterpriseType.BookedPlace,
    dayId: Int,
    index: Int,
    visibleFrom: DateTime?,
    visibleTo: DateTime?,
    startTime: DateTime,
    endTime: DateTime,
    reviewed: Boolean,
    place: PlaceEnterpriseModel
): BookedPlaceEnterpriseModel = BookedPlaceEnterpriseModel(
    tripItemId = id,
    timelineItemId = timelineItemId,
    tripId = tripId,
    type = type,
    dayId = dayId,
    index = index,
    visibleFrom = visibleFrom,
    visibleTo = visibleTo,
    startDate = startTime,
    endDate = endTime,
    isReviewed = reviewed,
    place = place
)

