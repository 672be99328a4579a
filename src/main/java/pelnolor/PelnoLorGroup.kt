/*
 * Holds one enterprise model's airline, airport and schedule fields together with its flights,
 * built by PelnoLorMapper.map.
 */
package pelnolor

import org.joda.time.DateTime

data class PelnoLorGroup(
    val marketingAirlineCode: String,
    val marketingAirlineName: String,
    val departureAirportCode: String,
    val departureAirportName: String,
    val arrivalAirportCode: String,
    val arrivalAirportName: String,
    val scheduledDepartureDate: DateTime,
    val scheduledArrivalDate: DateTime,
    val flights: List<PelnoLor>
)
