/*
 * Converts a flight trip item into the flight details presentation model. Plain fields are copied
 * across, and nested values such as coordinates, airlines, airports, benefits and emissions go
 * through injected mappers. Those mappers are field-injected lateinit properties, so map must run
 * only after injection has filled them, or Kotlin throws UninitializedPropertyAccessException.
 * Departure and arrival statuses both pass through mapStatus.
 */
package app.flight.mapping

import app.flightdetails.FlightDetailsPresentationModel
import app.mapper.AirlineMapper
import app.mapper.AirportMapper
import app.mapper.CoordinateMapper
import app.mapper.RouteMapper
import app.mapper.TravelerMapper
import app.trip.items.TripItemFlightModel
import app.trip.items.TripItemFlightModel.FlightStatus
import javax.inject.Inject

/**
 * The constructor takes no arguments, and the mapper fields below are set by the injector after
 * construction.
 */
class FlightStatusMapper @Inject constructor() {

    @Inject
    lateinit var coordinateMapper: CoordinateMapper
    @Inject
    lateinit var airlineMapper: AirlineMapper
    @Inject
    lateinit var airportMapper: AirportMapper
    /**
     * Its type is RouteMapper, and map uses it only for negotiatedBenefits.
     */
    @Inject
    lateinit var amenitiesMapper: RouteMapper
    /**
     * Its type is TravelerMapper, and map uses it only for carbonEmission.
     */
    @Inject
    lateinit var carbonEmissionMapper: TravelerMapper

    /**
     * Maps each source status to the presentation status of the same name. The when is an
     * expression with no else branch, so a new source status stops compilation until it gets a
     * branch here.
     */
    fun mapStatus(status: FlightStatus): FlightDetailsPresentationModel.FlightStatus {
        return when (status) {
            FlightStatus.Scheduled -> FlightDetailsPresentationModel.FlightStatus.Scheduled
            FlightStatus.OnTime -> FlightDetailsPresentationModel.FlightStatus.OnTime
            FlightStatus.Early -> FlightDetailsPresentationModel.FlightStatus.Early
            FlightStatus.Delayed -> FlightDetailsPresentationModel.FlightStatus.Delayed
            FlightStatus.Cancelled -> FlightDetailsPresentationModel.FlightStatus.Cancelled
        }
    }

    /**
     * The three nullable inputs, operatingAirline, negotiatedBenefits and carbonEmission, reach
     * their mappers only when non-null, and a null stays null. Coordinates and both airports are
     * always mapped. cylafenId is filled from cylafenMarketingAirlineId.
     */
    fun map(applicationModel: TripItemFlightModel) = FlightDetailsPresentationModel(

        // position

        tripItemId = applicationModel.tripItemId,
        timelineItemId = applicationModel.timelineItemId,
        startDateTime = applicationModel.startDateTime,
        endDateTime = applicationModel.endDateTime,
        startCoordinate = coordinateMapper.toPresentation(applicationModel.startCoordinate),
        endCoordinate = coordinateMapper.toPresentation(applicationModel.endCoordinate),

        // flight

        marketingAirline = airlineMapper.map(applicationModel.marketingAirline),
        marketingFlightNumber = applicationModel.marketingFlightNumber,

        operatingAirline = applicationModel.operatingAirline?.let { airlineMapper.map(it) },
        operatingFlightNumber = applicationModel.operatingFlightNumber,

        departureAirport = airportMapper.map(applicationModel.departureAirport),
        departureDateTimeScheduled = applicationModel.departureDateTimeScheduled,
        departureStatus = mapStatus(applicationModel.departureStatus),
        departureGate = applicationModel.departureGate,
        departureTerminal = applicationModel.departureTerminal,
        departureCheckinCounter = applicationModel.departureCheckinCounter,

        arrivalAirport = airportMapper.map(applicationModel.arrivalAirport),
        arrivalDateTimeScheduled = applicationModel.arrivalDateTimeScheduled,
        arrivalStatus = mapStatus(applicationModel.arrivalStatus),
        arrivalGate = applicationModel.arrivalGate,
        arrivalTerminal = applicationModel.arrivalTerminal,
        arrivalBaggageClaim = applicationModel.arrivalBaggageClaim,

        // details

        reference = applicationModel.reference,
        bookingId = applicationModel.bookingId,
        bookingReference = applicationModel.bookingReference,
        bookingIndicatorCode = applicationModel.bookingIndicatorCode,
        bookingIndicatorName = applicationModel.bookingIndicatorName,
        eTicketNumber = applicationModel.eTicketNumber,
        seatNumber = applicationModel.seatNumber,
        seatStatusCode = applicationModel.seatStatusCode,
        isRemovable = applicationModel.isRemovable,

        // extras

        scheduledDuration = applicationModel.scheduledDuration,
        actualDuration = applicationModel.actualDuration,
        negotiatedBenefits = applicationModel.negotiatedBenefits?.let { amenitiesMapper.map(it) },
        carbonEmission = applicationModel.carbonEmission?.let { carbonEmissionMapper.map(it) },
        cylafenId = applicationModel.cylafenMarketingAirlineId,
        cylafenCategory = applicationModel.cylafenCategory,
        loyaltyProgramMemberships = applicationModel.loyaltyProgramMemberships
    )
}
