/*
 * Gives TripItemUseCaseModelMapper's per-type mapper names to existing dependency classes and
 * renames some mapper and OfficeEnterpriseModel fields through read-only extension properties. It
 * also adds factory functions that take the argument names that mapper passes and forward them to
 * the app trip models. Nothing here holds state: each extension property reads the underlying
 * field on every access, and each factory builds a new model on each call. The Airport and meeting
 * factories forward by name, while the other trip item factories and TripApplicationModel forward
 * by position, so their parameter order must match the constructors'.
 */
package app.travel.mapper

import app.model.Address2
import app.model.Airport
import app.model.CarClassification
import app.model.CarbonEmissionApplicationModel
import app.model.CoordinateApplicationModel
import app.place2.PlaceApplicationModel
import app.model.AmenitiesModel
import app.trip.items.TripApplicationModel
import app.trip.items.TripItem
import app.trip.items.TripItemCarRentalModel
import app.trip.items.TripItemHotelModel
import app.trip.items.TripItemCarServiceModel
import app.trip.items.TripItemMeetingModel
import app.trip.items.TripItemOfficeModel
import app.trip.items.TripItemPlaceModel
import app.trip.items.TripItemPublicTransportModel
import app.trip.items.TripItemTrainModel
import app.trip.items.TripItemType
import com.ixsatix.travel.enterprise.model.BookedHotelEnterpriseModel
import com.ixsatix.travel.enterprise.model.OfficeEnterpriseModel
import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseCategory
import com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseModel
import com.ixsatix.travel.enterprise.model.syneTor.LoyaltyProgramMembershipModel
import org.joda.time.DateTime
import org.joda.time.Duration
import place.category.mapping.PlaceCategoryMapper
import place.category.mapping.PlaceMapper

/*
 * The per-type sub-mappers that TripItemUseCaseModelMapper injects, under the names the tree gives
 * them (each holds exactly the mappers its branch reads), and the names that branch uses for them.
 */
typealias TripItemCarRentalModelMapper = TripDependencies
/**
 * Each alias is the same type as its target: code that asks for the alias is given an instance of
 * the aliased class, and injection resolves that class.
 */
typealias TripItemCarServiceModelMapper = HotelDependencies
typealias TripItemFlightUseCaseModelMapper = FlightMapper
typealias TripItemHotelUseCaseModelMapper = BookedHotelMapper
typealias TripItemMeetingModelMapper = HotelMapper
typealias TripItemOfficeModelMapper = TransportDependencies
typealias TripItemPlaceModelMapper = ItemDependencies
typealias TripItemPublicTransportModelMapper = PriceRangeMapper
typealias TripItemTrainModelMapper = TripItemFactory

/**
 * Read-through renames: each one reads the mapper's field on every access and neither caches nor
 * converts it.
 */
internal val FlightMapper.carbonEmissionMapper get() = carbonMapper
internal val PriceRangeMapper.vehicleTypeMapper get() = priceRangeProvider
internal val TripDependencies.carClassificationApplicationModelMapper get() = supportMapper
/**
 * The place branch gets both place mappers from one ItemDependencies instance through these two
 * names.
 */
internal val ItemDependencies.dateProvider get() = placeCategoryMapper
internal val ItemDependencies.resourceProvider get() = placeMapper
/**
 * The two map overloads sit on different receivers and take different argument types, so the place
 * branch can call map on either mapper without naming the converter.
 */
internal fun PlaceCategoryMapper.map(category: PlaceEnterpriseCategory) = toApplicationCategory(category)
internal fun PlaceMapper.map(place: PlaceEnterpriseModel) = toApplicationPlace(place)

/* OfficeEnterpriseModel fields under the names the office branch reads (same order as the class). */
internal val OfficeEnterpriseModel.category get() = types
/**
 * Like the mapper renames, these getters read the office model's field on every access and leave
 * the model unchanged.
 */
internal val OfficeEnterpriseModel.phone get() = phoneNumber
internal val OfficeEnterpriseModel.visitingHours get() = openingTimes
internal val OfficeEnterpriseModel.copyright get() = closingTimes
internal val OfficeEnterpriseModel.externalUrl get() = type
internal val OfficeEnterpriseModel.coordinate get() = coordinates
internal val OfficeEnterpriseModel.photoUrls get() = images
internal val OfficeEnterpriseModel.descriptionText get() = description

/* The app models built under the argument names TripItemUseCaseModelMapper passes. */

internal fun Airport(iataCode: String, name: String, city: String?) =
    Airport(iataCode = iataCode, icaoCode = null, name = name, city = city, countryCode = null)

/**
 * Forwards by name, so the parameter order may differ from the constructor's: visibleUntil,
 * startDate and endDate land in visibleTo, startDateTime and endDateTime, and each other argument
 * keeps its name.
 */
internal fun TripItemMeetingModel(
    tripItemId: String, timelineItemId: String, tripId: String?, dayId: Int, index: Int,
    visibleFrom: DateTime?, visibleUntil: DateTime?, startDate: DateTime, endDate: DateTime,
    startCoordinate: CoordinateApplicationModel?, endCoordinate: CoordinateApplicationModel?,
    title: String, isAllDay: Boolean, externalId: String?, organizer: String?, location: String?,
    summary: String?, address: Address2?, numberOfAttendees: Int?, url: String?
) = TripItemMeetingModel(
    tripItemId = tripItemId, timelineItemId = timelineItemId, tripId = tripId, dayId = dayId,
    index = index, visibleFrom = visibleFrom, visibleTo = visibleUntil, startDateTime = startDate,
    endDateTime = endDate, startCoordinate = startCoordinate, endCoordinate = endCoordinate,
    title = title, isAllDay = isAllDay, externalId = externalId, organizer = organizer,
    location = location, summary = summary, address = address,
    numberOfAttendees = numberOfAttendees, url = url
)

/**
 * Forwards by position, so each parameter must stay at the constructor's index; moving one shifts
 * every later value. Within runs of one type, such as the String? fields from summary to
 * externalUrl, a swap still compiles and mislabels the data.
 */
internal fun TripItemOfficeModel(
    tripItemId: String, timelineItemId: String, tripId: String?, dayId: Int, index: Int,
    visibleFrom: DateTime?, visibleUntil: DateTime?, startDate: DateTime,
    startCoordinate: CoordinateApplicationModel, endDate: DateTime,
    endCoordinate: CoordinateApplicationModel, name: String, category: String?, rating: Double?,
    summary: String?, phone: String?, webSite: String?, visitingHours: String?, copyright: String?,
    externalId: String?, externalUrl: String?, address: Address2?, photoUrls: List<String>?,
    filterIconUrl: String?, filterColorString: String?, isReviewed: Boolean, descriptionText: String?
) = TripItemOfficeModel(
    tripItemId, timelineItemId, tripId, dayId, index, visibleFrom, visibleUntil, startDate,
    startCoordinate, endDate, endCoordinate, name, category, rating, summary, phone, webSite,
    visitingHours, copyright, externalId, externalUrl, address, photoUrls, filterIconUrl,
    filterColorString, isReviewed, descriptionText
)

/**
 * Positional. departureStationName and arrivalStationName share a type, as does every parameter
 * from bookingId to coachNumber, so a reordering among them still compiles and puts values in the
 * wrong fields.
 */
internal fun TripItemTrainModel(
    tripItemId: String, timelineItemId: String, tripId: String?, dayId: Int, index: Int,
    visibleFrom: DateTime?, visibleUntil: DateTime?, departureDate: DateTime,
    departureCoordinate: CoordinateApplicationModel?, arrivalDate: DateTime,
    arrivalCoordinate: CoordinateApplicationModel?, removable: Boolean, carrierName: String?,
    departureStationName: String, arrivalStationName: String, duration: Duration, summary: String?,
    reference: String?, trainType: String?, number: String?, numberOfStops: Int?,
    departureStationCode: String?, departureAddress: Address2?, arrivalStationCode: String?,
    arrivalAddress: Address2?, bookingId: String?, bookingReference: String?,
    agencyReference: String?, ticketId: String?, seatNumber: String?, classOfService: String?,
    confirmationNumber: String?, coachNumber: String?
) = TripItemTrainModel(
    tripItemId, timelineItemId, tripId, dayId, index, visibleFrom, visibleUntil, departureDate,
    departureCoordinate, arrivalDate, arrivalCoordinate, removable, carrierName,
    departureStationName, arrivalStationName, duration, summary, reference, trainType, number,
    numberOfStops, departureStationCode, departureAddress, arrivalStationCode, arrivalAddress,
    bookingId, bookingReference, agencyReference, ticketId, seatNumber, classOfService,
    confirmationNumber, coachNumber
)

/**
 * Positional. The pick-up and drop-off address, airport name and airport code groups have the same
 * types in the same order, so exchanging the two groups still compiles and flips the locations.
 */
internal fun TripItemCarServiceModel(
    tripItemId: String, timelineItemId: String, tripId: String?, dayId: Int, index: Int,
    visibleFrom: DateTime?, visibleUntil: DateTime?, startDate: DateTime, endDate: DateTime,
    startCoordinate: CoordinateApplicationModel, endCoordinate: CoordinateApplicationModel,
    removable: Boolean, carrierName: String, contactPhoneNumber: String?, summary: String?,
    carInformation: String?, agencyReference: String?, bookingId: String?,
    bookingReference: String?, confirmationNumber: String?, pickUpAddress: Address2?,
    pickUpAirportName: String?, pickUpAirportCode: String?, dropOffAddress: Address2?,
    dropOffAirportName: String?, dropOffAirportCode: String?
) = TripItemCarServiceModel(
    tripItemId, timelineItemId, tripId, dayId, index, visibleFrom, visibleUntil, startDate,
    endDate, startCoordinate, endCoordinate, removable, carrierName, contactPhoneNumber, summary,
    carInformation, agencyReference, bookingId, bookingReference, confirmationNumber,
    pickUpAddress, pickUpAirportName, pickUpAirportCode, dropOffAddress, dropOffAirportName,
    dropOffAirportCode
)

/**
 * Positional. The airports, addresses, carClassification and carbonEmission may be null, but
 * loyaltyProgramMemberships is a non-null list, so a rental without memberships must pass an empty
 * one.
 */
internal fun TripItemCarRentalModel(
    tripItemId: String, timelineItemId: String, tripId: String?, dayId: Int, index: Int,
    visibleFrom: DateTime?, visibleUntil: DateTime?, startDate: DateTime, endDate: DateTime,
    startCoordinate: CoordinateApplicationModel, endCoordinate: CoordinateApplicationModel,
    removable: Boolean, pickUpAirport: Airport?, pickUpAddress: Address2?,
    dropOffAirport: Airport?, dropOffAddress: Address2?, vendorName: String,
    dropOffVendorName: String, carClassification: CarClassification?, vendorCode: String?,
    descriptionText: String?, relevantId: String?, bookingId: String?, bookingReference: String?,
    confirmationNumber: String?, carbonEmission: CarbonEmissionApplicationModel?,
    loyaltyProgramMemberships: List<LoyaltyProgramMembershipModel>
) = TripItemCarRentalModel(
    tripItemId, timelineItemId, tripId, dayId, index, visibleFrom, visibleUntil, startDate,
    endDate, startCoordinate, endCoordinate, removable, pickUpAirport, pickUpAddress,
    dropOffAirport, dropOffAddress, vendorName, dropOffVendorName, carClassification, vendorCode,
    descriptionText, relevantId, bookingId, bookingReference, confirmationNumber, carbonEmission,
    loyaltyProgramMemberships
)

/**
 * Positional. priceRanges, segments, durationInMinutes and distanceInKM are all nullable here, so
 * a public transport item can be built without route details; the duration is whole minutes as an
 * Int.
 */
internal fun TripItemPublicTransportModel(
    tripItemId: String, timelineItemId: String, tripId: String?, dayId: Int, index: Int,
    visibleFrom: DateTime?, visibleUntil: DateTime?, departureDate: DateTime, arrivalDate: DateTime,
    startCoordinate: CoordinateApplicationModel?, endCoordinate: CoordinateApplicationModel?,
    startName: String, arrivalName: String,
    priceRanges: List<TripItemPublicTransportModel.PriceRange>?,
    segments: List<TripItemPublicTransportModel.Segment>?, durationInMinutes: Int?,
    distanceInKM: Double?
) = TripItemPublicTransportModel(
    tripItemId, timelineItemId, tripId, dayId, index, visibleFrom, visibleUntil, departureDate,
    arrivalDate, startCoordinate, endCoordinate, startName, arrivalName, priceRanges, segments,
    durationInMinutes, distanceInKM
)

/**
 * Positional. Unlike the other item factories it takes the item's type as a TripItemType.Place,
 * and it takes the place already converted to a PlaceApplicationModel.
 */
internal fun TripItemPlaceModel(
    tripItemId: String, timelineItemId: String, tripId: String?, dayId: Int, index: Int,
    visibleFrom: DateTime?, visibleUntil: DateTime?, type: TripItemType.Place, startDate: DateTime,
    startCoordinate: CoordinateApplicationModel, endDate: DateTime,
    endCoordinate: CoordinateApplicationModel, place: PlaceApplicationModel, isReviewed: Boolean
) = TripItemPlaceModel(
    tripItemId, timelineItemId, tripId, dayId, index, visibleFrom, visibleUntil, type, startDate,
    startCoordinate, endDate, endCoordinate, place, isReviewed
)

/**
 * Positional, and this factory already uses the name visibleTo rather than visibleUntil. The
 * check-in and check-out dates fill the start and end slots, and photos, loyaltyProgramMemberships
 * and rates are non-null lists, so a hotel with none of these passes empty lists.
 */
internal fun TripItemHotelModel(
    tripItemId: String, timelineItemId: String, tripId: String?, dayId: Int, index: Int,
    visibleFrom: DateTime?, visibleTo: DateTime?, checkInDate: DateTime, checkOutDate: DateTime,
    startCoordinate: CoordinateApplicationModel?, endCoordinate: CoordinateApplicationModel?,
    isRemovable: Boolean, name: String, address: Address2?, description: String?, stars: Int?,
    twitterHandle: String?, facebook: String?, phoneNumber: String?, website: String?,
    email: String?, bookingReference: String?, hotelReference: String?, photos: List<String>,
    hotelId: String?, placeId: String?, isPreferred: Boolean?, cylafenId: String?,
    cylafenCategory: String?, negotiatedBenefits: AmenitiesModel?, amenities: AmenitiesModel?,
    carbonEmission: CarbonEmissionApplicationModel?, topDestinationCityId: String?,
    isReviewed: Boolean, bookingSource: TripItemHotelModel.BookingSource?,
    loyaltyProgramMemberships: List<LoyaltyProgramMembershipModel>,
    rates: List<BookedHotelEnterpriseModel.Rate>
) = TripItemHotelModel(
    tripItemId, timelineItemId, tripId, dayId, index, visibleFrom, visibleTo, checkInDate,
    checkOutDate, startCoordinate, endCoordinate, isRemovable, name, address, description, stars,
    twitterHandle, facebook, phoneNumber, website, email, bookingReference, hotelReference, photos,
    hotelId, placeId, isPreferred, cylafenId, cylafenCategory, negotiatedBenefits, amenities,
    carbonEmission, topDestinationCityId, isReviewed, bookingSource, loyaltyProgramMemberships,
    rates
)

/**
 * Positional. startTimelineItemId and endTimelineItemId may be null, and items holds the trip's
 * already mapped TripItem models.
 */
internal fun TripApplicationModel(
    id: String, name: String, startDate: DateTime, endDate: DateTime, startTimelineItemId: String?,
    endTimelineItemId: String?, nameSuggestions: List<String>, items: List<TripItem>
) = TripApplicationModel(
    id, name, startDate, endDate, startTimelineItemId, endTimelineItemId, nameSuggestions, items
)
