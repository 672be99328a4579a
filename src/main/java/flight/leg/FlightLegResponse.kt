/*
 * Holds one flight leg as Gson decodes it from JSON: each property is bound to the JSON key in its
 * @SerializedName, so renaming a Kotlin property leaves the wire name unchanged. Every property is
 * nullable, so a key missing from the payload gives null rather than a value Kotlin would treat as
 * non-null.
 */
package flight.leg

import com.google.gson.annotations.SerializedName

/**
 * Departure and arrival times stay raw strings and are not parsed here, so callers must handle
 * null or malformed values themselves.
 */
data class FlightLegResponse(
    @SerializedName("arrivalAirportCityName") val arrivalAirportCityName: String?,
    @SerializedName("arrivalAirportCode") val arrivalAirportCode: String?,
    @SerializedName("arrivalAirportLatitude") val arrivalAirportLatitude: Double?,
    @SerializedName("arrivalAirportLongitude") val arrivalAirportLongitude: Double?,
    @SerializedName("arrivalAirportName") val arrivalAirportName: String?,
    @SerializedName("departureAirportCityName") val departureAirportCityName: String?,
    @SerializedName("departureAirportCode") val departureAirportCode: String?,
    @SerializedName("departureAirportLatitude") val departureAirportLatitude: Double?,
    @SerializedName("departureAirportLongitude") val departureAirportLongitude: Double?,
    @SerializedName("departureAirportName") val departureAirportName: String?,
    @SerializedName("flightDuration") val flightDuration: Int?,
    @SerializedName("flightNumber") val flightNumber: String?,
    @SerializedName("marketingAirlineCode") val marketingAirlineCode: String?,
    @SerializedName("marketingAirlineName") val marketingAirlineName: String?,
    @SerializedName("operatingAirlineCode") val operatingAirlineCode: String?,
    @SerializedName("operatingAirlineName") val operatingAirlineName: String?,
    @SerializedName("operatingFlightNumber") val operatingFlightNumber: String?,
    @SerializedName("scheduledArrivalDateTime") val scheduledArrivalDateTime: String?,
    @SerializedName("scheduledDepartureDateTime") val scheduledDepartureDateTime: String?
)
