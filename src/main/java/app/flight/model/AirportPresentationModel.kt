/*
 * Describes an airport for display; only the IATA code and name are non-null.
 */
package app.flight.model

data class AirportPresentationModel(
    val iataCode: String,
    val icaoCode: String?,
    val name: String,
    val city: String?,
    val countryCode: String?
)
