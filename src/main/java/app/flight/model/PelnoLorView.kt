/*
 * Describes one flight for display: both airports with their coordinates, scheduled times, the
 * marketing airline and the flight number, all required.
 */
package app.flight.model

import org.joda.time.DateTime

/**
 * Coordinates sit beside each airport because AirportPresentationModel has no position fields.
 */
data class PelnoLorView(
    val departureAirportCoordinate: CoordinatePresentationModel,
    val departureAirport: AirportPresentationModel,
    val arrivalAirportCoordinate: CoordinatePresentationModel,
    val arrivalAirport: AirportPresentationModel,
    val scheduledDepartureDateTime: DateTime,
    val scheduledArrivalDateTime: DateTime,
    val marketingAirlineModel: AirlinePresentationModel,
    val flightNumber: String
)
