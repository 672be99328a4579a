package app.travel.mapper

import app.trip.items.TripItemMeetingModel
import app.trip.items.TripItemOfficeModel
import app.trip.items.TripItemTrainModel
import app.trip.items.TripItemCarServiceModel
import app.trip.items.TripItemCarRentalModel
import app.trip.items.TripItemPublicTransportModel
import app.trip.items.TripItemPlaceModel
import app.model.Address2
import app.model.Airport
import app.model.CarClassification as CarType
import app.model.CarbonEmissionApplicationModel
import app.model.CoordinateApplicationModel
import app.model.TransportMode
import app.place2.PlaceApplicationModel
import com.ixsatix.travel.enterprise.model.syneTor.LoyaltyProgramMembershipModel
import org.joda.time.DateTime
import org.joda.time.Duration

// The trip-item models under the names the enterprise-to-app mapper (app.travel.mapper.
// TripItemUseCaseModelMapper) passes: visibleUntil, startDate/departureDate, endDate/arrivalDate,
// removable, pickUp*/dropOff*, carClassification, webSite, arrivalName. Same package as that
// mapper, so its calls resolve here when the constructor's own names do not fit.

/** TripItemMeetingModel under the names app.travel.mapper.TripItemUseCaseModelMapper passes; meetings stay removable. */
internal fun TripItemMeetingModel(
    tripItemId: String,
    timelineItemId: String,
    tripId: String?,
    dayId: Int,
    index: Int,
    visibleFrom: DateTime?,
    visibleUntil: DateTime?,
    startDate: DateTime,
    endDate: DateTime,
    startCoordinate: CoordinateApplicationModel?,
    endCoordinate: CoordinateApplicationModel?,
    title: String,
    isAllDay: Boolean,
    externalId: String?,
    organizer: String?,
    location: String?,
    summary: String?,
    address: Address2?,
    numberOfAttendees: Int?,
    url: String?
): TripItemMeetingModel = TripItemMeetingModel(
    tripItemId = tripItemId,
    timelineItemId = timelineItemId,
    tripId = tripId,
    dayId = dayId,
    index = index,
    visibleFrom = visibleFrom,
    visibleTo = visibleUntil,
    startDateTime = startDate,
    endDateTime = endDate,
    startCoordinate = startCoordinate,
    endCoordinate = endCoordinate,
    title = title,
    isAllDay = isAllDay,
    externalId = externalId,
    organizer = organizer,
    location = location,
    summary = summary,
    address = address,
    numberOfAttendees = numberOfAttendees,
    url = url
)

/** TripItemOfficeModel under the names app.travel.mapper.TripItemUseCaseModelMapper passes (same order as the constructor). */
internal fun TripItemOfficeModel(
    tripItemId: String,
    timelineItemId: String,
    tripId: String?,
    dayId: Int,
    index: Int,
    visibleFrom: DateTime?,
    visibleUntil: DateTime?,
    startDate: DateTime,
    startCoordinate: CoordinateApplicationModel,
    endDate: DateTime,
    endCoordinate: CoordinateApplicationModel,
    name: String,
    category: String?,
    rating: Double?,
    summary: String?,
    phone: String?,
    webSite: String?,
    visitingHours: String?,
    copyright: String?,
    externalId: String?,
    externalUrl: String?,
    address: Address2?,
    photoUrls: List<String>?,
    filterIconUrl: String?,
    filterColorString: String?,
    isReviewed: Boolean,
    descriptionText: String?
): TripItemOfficeModel = TripItemOfficeModel(
    tripItemId = tripItemId,
    timelineItemId = timelineItemId,
    tripId = tripId,
    dayId = dayId,
    index = index,
    visibleFrom = visibleFrom,
    visibleTo = visibleUntil,
    startDateTime = startDate,
    startCoordinate = startCoordinate,
    endDateTime = endDate,
    endCoordinate = endCoordinate,
    name = name,
    category = category,
    rating = rating,
    summary = summary,
    phone = phone,
    website = webSite,
    visitingHours = visitingHours,
    copyright = copyright,
    externalId = externalId,
    externalUrl = externalUrl,
    address = address,
    photoUrls = photoUrls,
    filterIconUrl = filterIconUrl,
    filterColorString = filterColorString,
    isReviewed = isReviewed,
    descriptionText = descriptionText
)


/** TripItemTrainModel under the names app.travel.mapper.TripItemUseCaseModelMapper passes (same order as the constructor). */
internal fun TripItemTrainModel(
    tripItemId: String,
    timelineItemId: String,
    tripId: String?,
    dayId: Int,
    index: Int,
    visibleFrom: DateTime?,
    visibleUntil: DateTime?,
    departureDate: DateTime,
    departureCoordinate: CoordinateApplicationModel?,
    arrivalDate: DateTime,
    arrivalCoordinate: CoordinateApplicationModel?,
    removable: Boolean,
    carrierName: String?,
    departureStationName: String,
    arrivalStationName: String,
    duration: Duration,
    summary: String?,
    reference: String?,
    trainType: String?,
    number: String?,
    numberOfStops: Int?,
    departureStationCode: String?,
    departureAddress: Address2?,
    arrivalStationCode: String?,
    arrivalAddress: Address2?,
    bookingId: String?,
    bookingReference: String?,
    agencyReference: String?,
    ticketId: String?,
    seatNumber: String?,
    classOfService: String?,
    confirmationNumber: String?,
    coachNumber: String?
): TripItemTrainModel = TripItemTrainModel(
    tripItemId = tripItemId,
    timelineItemId = timelineItemId,
    tripId = tripId,
    dayId = dayId,
    index = index,
    visibleFrom = visibleFrom,
    visibleTo = visibleUntil,
    startDateTime = departureDate,
    startCoordinate = departureCoordinate,
    endDateTime = arrivalDate,
    endCoordinate = arrivalCoordinate,
    isRemovable = removable,
    carrierName = carrierName,
    departureStationName = departureStationName,
    arrivalStationName = arrivalStationName,
    duration = duration,
    summary = summary,
    reference = reference,
    trainType = trainType,
    number = number,
    numberOfStops = numberOfStops,
    departureStationCode = departureStationCode,
    departureAddress = departureAddress,
    arrivalStationCode = arrivalStationCode,
    arrivalAddress = arrivalAddress,
    bookingId = bookingId,
    bookingReference = bookingReference,
    agencyReference = agencyReference,
    ticketId = ticketId,
    seatNumber = seatNumber,
    classOfService = classOfService,
    confirmationNumber = confirmationNumber,
    coachNumber = coachNumber
)


/** TripItemCarServiceModel under the names app.travel.mapper.TripItemUseCaseModelMapper passes (same order as the constructor). */
internal fun TripItemCarServiceModel(
    tripItemId: String,
    timelineItemId: String,
    tripId: String?,
    dayId: Int,
    index: Int,
    visibleFrom: DateTime?,
    visibleUntil: DateTime?,
    startDate: DateTime,
    endDate: DateTime,
    startCoordinate: CoordinateApplicationModel,
    endCoordinate: CoordinateApplicationModel,
    removable: Boolean,
    carrierName: String,
    contactPhoneNumber: String?,
    summary: String?,
    carInformation: String?,
    agencyReference: String?,
    bookingId: String?,
    bookingReference: String?,
    confirmationNumber: String?,
    pickUpAddress: Address2?,
    pickUpAirportName: String?,
    pickUpAirportCode: String?,
    dropOffAddress: Address2?,
    dropOffAirportName: String?,
    dropOffAirportCode: String?
): TripItemCarServiceModel = TripItemCarServiceModel(
    tripItemId = tripItemId,
    timelineItemId = timelineItemId,
    tripId = tripId,
    dayId = dayId,
    index = index,
    visibleFrom = visibleFrom,
    visibleTo = visibleUntil,
    startDateTime = startDate,
    endDateTime = endDate,
    startCoordinate = startCoordinate,
    endCoordinate = endCoordinate,
    isRemovable = removable,
    carrierName = carrierName,
    contactPhoneNumber = contactPhoneNumber,
    summary = summary,
    carInformation = carInformation,
    agencyReference = agencyReference,
    bookingId = bookingId,
    bookingReference = bookingReference,
    confirmationNumber = confirmationNumber,
    pickUpAddress = pickUpAddress,
    pickUpAirportName = pickUpAirportName,
    pickUpAirportCode = pickUpAirportCode,
    dropOffAddress = dropOffAddress,
    dropOffAirportName = dropOffAirportName,
    dropOffAirportCode = dropOffAirportCode
)


/** TripItemCarRentalModel under the names app.travel.mapper.TripItemUseCaseModelMapper passes (same order as the constructor). */
internal fun TripItemCarRentalModel(
    tripItemId: String,
    timelineItemId: String,
    tripId: String?,
    dayId: Int,
    index: Int,
    visibleFrom: DateTime?,
    visibleUntil: DateTime?,
    startDate: DateTime,
    endDate: DateTime,
    startCoordinate: CoordinateApplicationModel,
    endCoordinate: CoordinateApplicationModel,
    removable: Boolean,
    pickUpAirport: Airport?,
    pickUpAddress: Address2?,
    dropOffAirport: Airport?,
    dropOffAddress: Address2?,
    vendorName: String,
    dropOffVendorName: String,
    carClassification: CarType?,
    vendorCode: String?,
    descriptionText: String?,
    relevantId: String?,
    bookingId: String?,
    bookingReference: String?,
    confirmationNumber: String?,
    carbonEmission: CarbonEmissionApplicationModel?,
    loyaltyProgramMemberships: List<LoyaltyProgramMembershipModel>
): TripItemCarRentalModel = TripItemCarRentalModel(
    tripItemId = tripItemId,
    timelineItemId = timelineItemId,
    tripId = tripId,
    dayId = dayId,
    index = index,
    visibleFrom = visibleFrom,
    visibleTo = visibleUntil,
    startDateTime = startDate,
    endDateTime = endDate,
    startCoordinate = startCoordinate,
    endCoordinate = endCoordinate,
    isRemovable = removable,
    pickupAirport = pickUpAirport,
    pickupAddresss = pickUpAddress,
    dropoffAirport = dropOffAirport,
    dropoffAddresss = dropOffAddress,
    vendorName = vendorName,
    dropOffVendorName = dropOffVendorName,
    carType = carClassification,
    vendorCode = vendorCode,
    descriptionText = descriptionText,
    relevantId = relevantId,
    bookingId = bookingId,
    bookingReference = bookingReference,
    confirmationNumber = confirmationNumber,
    carbonEmission = carbonEmission,
    loyaltyProgramMemberships = loyaltyProgramMemberships
)


/** TripItemPublicTransportModel under the names app.travel.mapper.TripItemUseCaseModelMapper passes (same order as the constructor). */
internal fun TripItemPublicTransportModel(
    tripItemId: String,
    timelineItemId: String,
    tripId: String?,
    dayId: Int,
    index: Int,
    visibleFrom: DateTime?,
    visibleUntil: DateTime?,
    departureDate: DateTime,
    arrivalDate: DateTime,
    startCoordinate: CoordinateApplicationModel?,
    endCoordinate: CoordinateApplicationModel?,
    startName: String,
    arrivalName: String,
    priceRanges: List<TripItemPublicTransportModel.PriceRange>?,
    segments: List<TripItemPublicTransportModel.Segment>?,
    durationInMinutes: Int?,
    distanceInKM: Double?
): TripItemPublicTransportModel = TripItemPublicTransportModel(
    tripItemId = tripItemId,
    timelineItemId = timelineItemId,
    tripId = tripId,
    dayId = dayId,
    index = index,
    visibleFrom = visibleFrom,
    visibleTo = visibleUntil,
    startDateTime = departureDate,
    endDateTime = arrivalDate,
    startCoordinate = startCoordinate,
    endCoordinate = endCoordinate,
    startName = startName,
    endName = arrivalName,
    priceRanges = priceRanges,
    segments = segments,
    durationInMinutes = durationInMinutes,
    distanceInKM = distanceInKM
)


/** TripItemPlaceModel under the names app.travel.mapper.TripItemUseCaseModelMapper passes (same order as the constructor). */
internal fun TripItemPlaceModel(
    tripItemId: String,
    timelineItemId: String,
    tripId: String?,
    dayId: Int,
    index: Int,
    visibleFrom: DateTime?,
    visibleUntil: DateTime?,
    type: TripItemType.Place,
    startDate: DateTime,
    startCoordinate: CoordinateApplicationModel,
    endDate: DateTime,
    endCoordinate: CoordinateApplicationModel,
    place: PlaceApplicationModel,
    isReviewed: Boolean
): TripItemPlaceModel = TripItemPlaceModel(
    tripItemId = tripItemId,
    timelineItemId = timelineItemId,
    tripId = tripId,
    dayId = dayId,
    index = index,
    visibleFrom = visibleFrom,
    visibleTo = visibleUntil,
    type = type,
    startDateTime = startDate,
    startCoordinate = startCoordinate,
    endDateTime = endDate,
    endCoordinate = endCoordinate,
    place = place,
    isReviewed = isReviewed
)

