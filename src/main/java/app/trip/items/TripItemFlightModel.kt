package app.trip.items

import app.model.AirlineModel
import app.model.Airport
import app.model.AmenitiesModel
import app.model.CarbonEmissionApplicationModel
import app.model.CoordinateApplicationModel
import com.ixsatix.travel.enterprise.model.syneTor.LoyaltyProgramMembershipModel
import org.joda.time.DateTime
import org.joda.time.Duration

/**
 * One booked flight leg. The constructor takes the names the enterprise mapper
 * (app.travel.mapper.TripItemUseCaseModelMapper) passes; the TripItem and detail-screen names
 * (startDateTime, endCoordinate, departureDateTimeScheduled, hasConnectedFlight, ...) read the same
 * values.
 */
data class TripItemFlightModel(

    // TripItem

    override val tripItemId: String,
    override val timelineItemId: String,
    override val tripId: String?,
    override val dayId: Int,
    override val index: Int,
    override val visibleFrom: DateTime?,
    val visibleUntil: DateTime?,
    val departureDate: DateTime,
    val arrivalDate: DateTime,
    val departureCoordinate: CoordinateApplicationModel,
    val arrivalCoordinate: CoordinateApplicationModel,
    val removable: Boolean,

    // Flight

    val marketingAirline: AirlineModel,
    val marketingFlightNumber: String,
    val operatingAirline: AirlineModel?,
    val operatingFlightNumber: String?,

    val departureAirport: Airport,
    val departureEstimatedTime: DateTime,
    val departureStatus: FlightStatus,
    val departureGate: String?,
    val departureTerminal: String?,
    val departureCheckinCounter: String?,

    val arrivalAirport: Airport,
    val arrivalEstimatedTime: DateTime,
    val arrivalStatus: FlightStatus,
    val arrivalGate: String?,
    val arrivalTerminal: String?,
    val arrivalBaggageClaim: String?,

    // Booking

    val reference: String?,
    val bookingId: String?,
    val bookingReference: String?,
    val bookingIndicatorCode: String?,
    val bookingIndicatorName: String?,
    val eTicketNumber: String?,
    val seatNumber: String?,
    val seatStatusCode: String?,
    val layoverDuration: Duration?,
    val hasConnection: Boolean,
    val isConnection: Boolean,

    // Extras

    val scheduledDuration: Duration,
    val actualDuration: Duration,
    val negotiatedBenefits: AmenitiesModel?,
    val topDestinationCityId: String?,
    val carbonEmission: CarbonEmissionApplicationModel?,
    val cylafenCategory: String?,
    val cylafenMarketingAirlineId: String?,
    val loyaltyProgramMemberships: List<LoyaltyProgramMembershipModel>

) : TripItem {

    /**
     * Fixed to Flight, which displayName relies on to cast to this class.
     */
    override val type: TripItemType
        get() = TripItemType.Flight

    override val visibleTo: DateTime? get() = visibleUntil
    override val startDateTime: DateTime get() = departureDate
    override val endDateTime: DateTime get() = arrivalDate
    val startCoordinate: CoordinateApplicationModel get() = departureCoordinate
    override val endCoordinate: CoordinateApplicationModel get() = arrivalCoordinate
    override val isRemovable: Boolean get() = removable

    /** Scheduled departure and arrival times (the enterprise model's scheduled dates). */
    val departureDateTimeScheduled: DateTime get() = departureEstimatedTime
    val arrivalDateTimeScheduled: DateTime get() = arrivalEstimatedTime

    /** A leg followed by a connection, and a leg that is itself a connection. */
    val hasConnectedFlight: Boolean get() = hasConnection
    val isConnectedFlight: Boolean get() = isConnection

    /**
     * Built from tripItemId and dayId, so one flight shown on several days gets a distinct uid per
     * day.
     */
    override val uid: String
        get() = TripItem.TripItemUid.uidOf(this)

    /**
     * Used for both departure and arrival; an unknown or missing enterprise status becomes
     * Scheduled.
     */
    enum class FlightStatus {
        Scheduled,
        OnTime,
        Early,
        Delayed,
        Cancelled
    }
}
