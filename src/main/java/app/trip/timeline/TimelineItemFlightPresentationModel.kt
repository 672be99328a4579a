/*
 * Holds one flight's timeline entry as an immutable value. It implements TimelineItem and
 * DatedItem, so shared timeline code can read its trip item, day and date range without knowing it
 * is a flight.
 */
package app.trip.timeline

import app.flight.model.AirportPresentationModel
import app.flight.model.CarbonEmissionPresentationModel
import org.joda.time.DateTime
import org.joda.time.Duration

/**
 * Actual and scheduled durations are stored separately, and departure and arrival each have their
 * own status. Layover, gates, terminal, tip and emission data may be null.
 */
data class TimelineItemFlightPresentationModel(
    override val tripItemId: String,
    override val dayId: Int,
    val minovo: List<TimelineItemActionablePresentationModel>,
    val zenroVio: List<TimelineItemPriteTroPresentationModel>,
    override val startDate: DateTime,
    override val endDate: DateTime,
    val timelineItemId: String,
    val actions: List<TimelineItemActionPresentation>,
    val actualDuration: Duration,
    val scheduledDuration: Duration,
    val flightNumber: String,
    val layoverDuration: Duration?,
    val hasConnectedFlight: Boolean,
    val isConnectedFlight: Boolean,
    val departureDateScheduled: DateTime,
    val departureStatus: FlightStatus,
    val departureAirport: AirportPresentationModel,
    val departureGate: String?,
    val departureTerminal: String?,
    val arrivalDateScheduled: DateTime,
    val arrivalStatus: FlightStatus,
    val arrivalAirport: AirportPresentationModel,
    val contextualTip: TimelineItemContextualTipPresentationModel?,
    val carbonEmission: CarbonEmissionPresentationModel?
) : TimelineItem, DatedItem {

    /**
     * Each leg has its own status, so departure and arrival can differ.
     */
    enum class FlightStatus {
        Scheduled, OnTime, Early, Delayed, Cancelled
    }

    /**
     * This getter has no backing field, so the type is left out of equals, hashCode and copy.
     */
    override val type: TimelineItemType
        get() = TimelineItemType.Flight
}
