package pelnolor

import app.model.AirlineModel
import app.model.Airport
import app.model.CoordinateApplicationModel
import org.joda.time.DateTime

/**
 * Built per flight by PelnoLorMapper. flightNumber holds the marketing flight number, and
 * both times stay Joda DateTime.
 */
data class PelnoLor(
    val departureAirportCoordinate: CoordinateApplicationModel,
    val departureAirport: Airport,
    val arrivalAirportCoordinate: CoordinateApplicationModel,
    val arrivalAirport: Airport,
    val scheduledDepartureDateTime: DateTime,
    val scheduledArrivalDateTime: DateTime,
    val marketingAirlineApplicationModel: AirlineModel,
    val flightNumber: String
)
