/*
 * Holds one flight's details ready for display, grouped by departure and arrival, with booking and
 * seat data, scheduled and actual durations, and optional benefits, emissions and loyalty
 * memberships. Nullable fields stand for data that may be absent; the operating airline and number
 * may be null while the marketing pair is always set. The enum below gives departure and arrival
 * each their own status.
 */
package app.flightdetails

import app.flight.model.AirlinePresentationModel
import app.flight.model.AirportPresentationModel
import app.flight.model.AmenitiesPresentationModel
import app.flight.model.CarbonEmissionPresentationModel
import app.flight.model.CoordinatePresentationModel
import com.ixsatix.travel.enterprise.model.syneTor.LoyaltyProgramMembershipModel
import org.joda.time.DateTime
import org.joda.time.Duration

/**
 * Being a data class, equals, hashCode, toString and copy cover every constructor property, so
 * adding or reordering properties changes their behaviour and any positional destructuring.
 */
data class FlightDetailsPresentationModel(
    val tripItemId: String,
    val timelineItemId: String,
    val startDateTime: DateTime,
    val endDateTime: DateTime,
    val startCoordinate: CoordinatePresentationModel,
    val endCoordinate: CoordinatePresentationModel,
    val marketingAirline: AirlinePresentationModel,
    val marketingFlightNumber: String,
    val operatingAirline: AirlinePresentationModel?,
    val operatingFlightNumber: String?,
    val departureAirport: AirportPresentationModel,
    val departureDateTimeScheduled: DateTime,
    val departureStatus: FlightStatus,
    val departureGate: String?,
    val departureTerminal: String?,
    val departureCheckinCounter: String?,
    val arrivalAirport: AirportPresentationModel,
    val arrivalDateTimeScheduled: DateTime,
    val arrivalStatus: FlightStatus,
    val arrivalGate: String?,
    val arrivalTerminal: String?,
    val arrivalBaggageClaim: String?,
    val reference: String?,
    val bookingId: String?,
    val bookingReference: String?,
    val bookingIndicatorCode: String?,
    val bookingIndicatorName: String?,
    val eTicketNumber: String?,
    val seatNumber: String?,
    val seatStatusCode: String?,
    val isRemovable: Boolean,
    val scheduledDuration: Duration,
    val actualDuration: Duration,
    val negotiatedBenefits: AmenitiesPresentationModel?,
    val carbonEmission: CarbonEmissionPresentationModel?,
    val cylafenId: String?,
    val cylafenCategory: String?,
    val loyaltyProgramMemberships: List<LoyaltyProgramMembershipModel>
) {
    // Shared by departureStatus and arrivalStatus; declaration order fixes each value's ordinal
    // and compareTo, so reordering values changes any ordering built on them.
    enum class FlightStatus {
        Scheduled, OnTime, Early, Delayed, Cancelled
    }
}
