package app.model

/**
 * An airport as the app's flight screens show it (app.mapper2.AirportMapper copies the five fields
 * from AirportEnterpriseModel).
 */
data class Airport(
    val iataCode: String,
    val icaoCode: String?,
    val name: String,
    val city: String?,
    val countryCode: String?
) {
    /** The airport code shown next to its name (IATA). */
    val code: String get() = iataCode
}
