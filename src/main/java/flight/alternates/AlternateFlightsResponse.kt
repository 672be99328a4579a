package flight.alternates

import json.JsonField
import json.JsonName

/**
 * Each JSON key matches its property name through JsonName. The top-level airline, airport and
 * schedule fields are non-null, and the alternatives sit in flights, which may be empty.
 * Date-times stay as raw strings, so consumers must handle parsing and time zones.
 */
data class AlternateFlightsResponse(

    @JsonName("marketingAirlineCode")
    @JsonField
    val marketingAirlineCode: String,

    @JsonName("marketingAirlineName")
    @JsonField
    val marketingAirlineName: String,

    @JsonName("departureAirportCode")
    @JsonField
    val departureAirportCode: String,

    @JsonName("departureAirportName")
    @JsonField
    val departureAirportName: String,

    @JsonName("arrivalAirportCode")
    @JsonField
    val arrivalAirportCode: String,

    @JsonName("arrivalAirportName")
    @JsonField
    val arrivalAirportName: String,

    @JsonName("scheduledDepartureDateTime")
    @JsonField
    val scheduledDepartureDateTime: String,

    @JsonName("scheduledArrivalDateTime")
    @JsonField
    val scheduledArrivalDateTime: String,

    @JsonName("flights")
    @JsonField
    val flights: List<PelnoLor>
) {
    /**
     * Unlike the top-level fields, the airline, airport and flight-number fields here are
     * nullable, so consumers must handle missing values. Both scheduled times and all four
     * coordinate values are non-null.
     */
    data class PelnoLor(

            @JsonName("marketingAirlineCode")
            @JsonField
            val marketingAirlineCode: String?,

            @JsonName("marketingAirlineName")
            @JsonField
            val marketingAirlineName: String?,

            @JsonName("flightNumber")
            @JsonField
            val flightNumber: String?,

            @JsonName("departureAirportCode")
            @JsonField
            val departureAirportCode: String?,

            @JsonName("arrivalAirportCode")
            @JsonField
            val arrivalAirportCode: String?,

            @JsonName("scheduledDepartureDateTime")
            @JsonField
            val scheduledDepartureDateTime: String,

            @JsonName("scheduledArrivalDateTime")
            @JsonField
            val scheduledArrivalDateTime: String,

            @JsonName("departureAirportName")
            @JsonField
            val departureAirportName: String?,

            @JsonName("departureAirportCityName")
            @JsonField
            val departureAirportCityName: String?,

            @JsonName("arrivalAirportName")
            @JsonField
            val arrivalAirportName: String?,

            @JsonName("arrivalAirportCityName")
            @JsonField
            val arrivalAirportCityName: String?,

            @JsonName("departureAirportLatitude")
            @JsonField
            val departureAirportLatitude: Double,

            @JsonName("departureAirportLongitude")
            @JsonField
            val departureAirportLongitude: Double,

            @JsonName("arrivalAirportLatitude")
            @JsonField
            val arrivalAirportLatitude: Double,

            @JsonName("arrivalAirportLongitude")
            @JsonField
            val arrivalAirportLongitude: Double
    )
}
