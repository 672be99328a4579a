/*
 * Holds one flight leg: the airline code and flight number, plus the departure and arrival times
 * and coordinates, and airports that may be null.
 */
package app.flight

import app.model.Airport
import app.model.CoordinateApplicationModel
import org.joda.time.DateTime

data class FlightLegApplicationModel(
        val airlineCode: String,
        val arrivalDateTime: DateTime,
        val arrivalAirport: Airport?,
        val arrivalCoordinate: CoordinateApplicationModel,
        val departureDateTime: DateTime,
        val departureAirport: Airport?,
        val departureCoordinate: CoordinateApplicationModel,
        val flightNumber: String
)
