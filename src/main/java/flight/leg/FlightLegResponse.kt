package flight.leg

import ap.c

/**
 * Every field is nullable, so consumers must handle null for any of them, coordinates and flight
 * duration included. Scheduled times stay raw strings, since nothing here parses them.
 */
data class FlightLegResponse(
    @c("arrivalAirportCityName") val arrivalAirportCityName: String?,
    @c("arrivalAirportCode") val arrivalAirportCode: String?,
    @c("arrivalAirportLatitude") val arrivalAirportLatitude: Double?,
    @c("arrivalAirportLongitude") val arrivalAirportLongitude: Double?,
    @c("arrivalAirportName") val arrivalAirportName: String?,
    @c("departureAirportCityName") val departureAirportCityName: String?,
    @c("departureAirportCode") val departureAirportCode: String?,
    @c("departureAirportLatitude") val departureAirportLatitude: Double?,
    @c("departureAirportLongitude") val departureAirportLongitude: Double?,
    @c("departureAirportName") val departureAirportName: String?,
    @c("flightDuration") val flightDuration: Int?,
    @c("flightNumber") val flightNumber: String?,
    @c("marketingAirlineCode") val marketingAirlineCode: String?,
    @c("marketingAirlineName") val marketingAirlineName: String?,
    @c("operatingAirlineCode") val operatingAirlineCode: String?,
    @c("operatingAirlineName") val operatingAirlineName: String?,
    @c("operatingFlightNumber") val operatingFlightNumber: String?,
    @c("scheduledArrivalDateTime") val scheduledArrivalDateTime: String?,
    @c("scheduledDepartureDateTime") val scheduledDepartureDateTime: String?
)
