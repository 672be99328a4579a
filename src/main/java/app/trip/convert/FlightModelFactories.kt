package app.trip.convert

import com.ixsatix.travel.enterprise.model.AirlineEnterpriseModel
import com.ixsatix.travel.enterprise.model.AirportEnterpriseModel
import com.ixsatix.travel.enterprise.model.AddressEnterpriseModel
import com.ixsatix.travel.enterprise.model.AmenitiesEnterpriseModel
import com.ixsatix.travel.enterprise.model.BookedFlightEnterpriseModel
import com.ixsatix.travel.enterprise.model.CarbonEmissionEnterpriseModel
import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import com.ixsatix.travel.enterprise.model.FlightEnterpriseModel
import com.ixsatix.travel.enterprise.model.syneTor.LoyaltyProgramMembershipModel
import org.joda.time.DateTime
import org.joda.time.Duration

// The enterprise flight models under the field names the trips response uses (TripModelMapper).
// Arguments keep the models' order; the names say where each value comes from in the response.

/**
 * A booked flight leg. externalId is the item's own id, id the trip it belongs to, timelineIndex
 * the day and totalInTimeline the position on that day; the original start and end bound its
 * visibility. The marketing airline's URL and availability window are its online check-in link and
 * window; tripKitState is the hotel cross-sell link.
 */
internal fun BookedFlightEnterpriseModel(
    externalId: String,
    timelineItemId: String,
    id: String?,
    timelineIndex: Int,
    totalInTimeline: Int,
    originalDateTimeStart: DateTime?,
    originalDateTimeEnd: DateTime?,
    flight: FlightEnterpriseModel,
    bookingId: String?,
    reference: String?,
    bookingReference: String?,
    eticketNumber: String?,
    seatNumber: String?,
    seatStatusCode: String?,
    isMonitored: Boolean?,
    layoverDuration: Duration?,
    tripKitState: String?,
    hasConnection: Boolean?,
    isConnection: Boolean?,
    isRemovable: Boolean,
    bookingCode: String?,
    bookingName: String?,
    traveledAirlineUrl: String?,
    traveledAirlineFrom: DateTime?,
    traveledAirlineTo: DateTime?,
    loyaltyProgramMemberships: List<LoyaltyProgramMembershipModel>
): BookedFlightEnterpriseModel = BookedFlightEnterpriseModel(
    tripItemId = externalId,
    timelineItemId = timelineItemId,
    tripId = id,
    dayId = timelineIndex,
    index = totalInTimeline,
    visibleFrom = originalDateTimeStart,
    visibleTo = originalDateTimeEnd,
    flight = flight,
    bookingId = bookingId,
    reference = reference,
    bookingReference = bookingReference,
    eTicketNumber = eticketNumber,
    seatNumber = seatNumber,
    seatStatusCode = seatStatusCode,
    isMonitored = isMonitored,
    layoverDuration = layoverDuration,
    hasConnection = hasConnection,
    isConnection = isConnection,
    isRemovable = isRemovable,
    hotelCrossSellLink = tripKitState,
    bookingIndicatorCode = bookingCode,
    bookingIndicatorName = bookingName,
    onlineCheckInUrl = traveledAirlineUrl,
    checkInWindowOpenedDateTime = traveledAirlineFrom,
    checkInWindowClosedDateTime = traveledAirlineTo,
    loyaltyProgramMemberships = loyaltyProgramMemberships
)

/**
 * The flight itself: actual (departureDateTime, arrivalDateTime, duration) and scheduled
 * (original) times, the terminal details of both ends, negotiated amenities, carbon emission and
 * the reviews category and airline id.
 */
internal fun FlightEnterpriseModel(
    departureDateTime: DateTime,
    departureOriginalDateTime: DateTime,
    arrivalDateTime: DateTime,
    arrivalOriginalDateTime: DateTime,
    originalDuration: Duration,
    duration: Duration,
    marketingAirline: AirlineEnterpriseModel,
    marketingFlightNumber: String,
    operatingAirline: AirlineEnterpriseModel?,
    operatingFlightNumber: String?,
    departureCoordinate: CoordinateEnterpriseModel,
    departureAirport: AirportEnterpriseModel,
    boardingDateTime: DateTime?,
    terminalCounter: String?,
    terminalGate: String?,
    terminalName: String?,
    departureStatus: FlightEnterpriseModel.Status?,
    arrivalCoordinate: CoordinateEnterpriseModel,
    arrivalAirport: AirportEnterpriseModel,
    arrivalTerminalGate: String?,
    arrivalTerminalName: String?,
    arrivalStatus: FlightEnterpriseModel.Status?,
    baggageClaim: String?,
    amenities: AmenitiesEnterpriseModel?,
    destinationCityId: String?,
    emissionReductions: CarbonEmissionEnterpriseModel?,
    airlineCategory: String?,
    airlineCode: String?
): FlightEnterpriseModel = FlightEnterpriseModel(
    departureDate = departureDateTime,
    scheduledDepartureDate = departureOriginalDateTime,
    arrivalDate = arrivalDateTime,
    scheduledArrivalDate = arrivalOriginalDateTime,
    scheduledDuration = originalDuration,
    actualDuration = duration,
    marketingAirline = marketingAirline,
    marketingFlightNumber = marketingFlightNumber,
    operatingAirline = operatingAirline,
    operatingFlightNumber = operatingFlightNumber,
    departureAirportCoordinate = departureCoordinate,
    departureAirport = departureAirport,
    departureBoardingDate = boardingDateTime,
    departureCheckinCounter = terminalCounter,
    departureGate = terminalGate,
    departureTerminal = terminalName,
    departureStatus = departureStatus,
    arrivalAirportCoordinate = arrivalCoordinate,
    arrivalAirport = arrivalAirport,
    arrivalGate = arrivalTerminalGate,
    arrivalTerminal = arrivalTerminalName,
    arrivalStatus = arrivalStatus,
    arrivalBaggageClaim = baggageClaim,
    negotiatedBenefits = amenities,
    topDestinationCityId = destinationCityId,
    carbonEmission = emissionReductions,
    cylafenCategory = airlineCategory,
    cylafenMarketingAirlineId = airlineCode
)

/** Negotiated amenities without a heading of their own. */
internal fun AmenitiesEnterpriseModel(amenities: List<AmenitiesEnterpriseModel.AmenityEnterpriseModel>): AmenitiesEnterpriseModel =
    AmenitiesEnterpriseModel(title = null, body = null, amenities = amenities)

/**
 * A car pick-up or drop-off address: street, city and country, with the optional second line and
 * postal code. The response gives no country or state code and no place name.
 */
internal fun AddressEnterpriseModel(
    addressLine1: String?,
    city: String?,
    country: String?,
    addressLine2: String?,
    postalCode: String?
): AddressEnterpriseModel = AddressEnterpriseModel(
    addressLine1 = addressLine1,
    city = city,
    country = country,
    countryCode = null,
    stateCode = null,
    name = null,
    addressLine2 = addressLine2,
    postalCode = postalCode
)
