/*
 * Pairs a list of PelnoLorView flights with heading values: the marketing airline and both
 * airports as code and name, plus scheduled departure and arrival times.
 */
package app.flight.model

import org.joda.time.DateTime

data class PelnoLorGroupView(
    val marketingAirlineCode: String,
    val marketingAirlineName: String,
    val departureAirportCode: String,
    val departureAirportName: String,
    val arrivalAirportCode: String,
    val arrivalAirportName: String,
    val scheduledDepartureDateTime: DateTime,
    val scheduledArrivalDateTime: DateTime,
    val flights: List<PelnoLorView>
)
