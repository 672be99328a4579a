/*
 * Describes the JSON body of a flight reply as Gson reads it: a top-level journey with airline,
 * airports and scheduled times, plus a flights list whose entries repeat those fields with more
 * detail, including city names and coordinates. Each property is bound to its JSON key through
 * @SerializedName, so renaming a Kotlin property keeps the mapping as long as the key string
 * stays. @Expose only has an effect when the Gson instance excludes unannotated fields, and every
 * field here carries it. Date-times stay raw strings, and no parsing or time-zone handling happens
 * in this code.
 */
package flight.alternates

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The top-level properties are declared non-null, but Gson fills fields by reflection without
 * running this constructor. A key missing from the JSON can therefore still leave one of them null
 * at runtime.
 */
data class AlternateFlightsResponse(

    @SerializedName("marketingAirlineCode")
    @Expose
    val marketingAirlineCode: String,

    @SerializedName("marketingAirlineName")
    @Expose
    val marketingAirlineName: String,

    @SerializedName("departureAirportCode")
    @Expose
    val departureAirportCode: String,

    @SerializedName("departureAirportName")
    @Expose
    val departureAirportName: String,

    @SerializedName("arrivalAirportCode")
    @Expose
    val arrivalAirportCode: String,

    @SerializedName("arrivalAirportName")
    @Expose
    val arrivalAirportName: String,

    @SerializedName("scheduledDepartureDateTime")
    @Expose
    val scheduledDepartureDateTime: String,

    @SerializedName("scheduledArrivalDateTime")
    @Expose
    val scheduledArrivalDateTime: String,

    @SerializedName("flights")
    @Expose
    val flights: List<PelnoLor>
) {
    /**
     * Most text fields here are nullable, but both scheduled date-times are not. The four
     * coordinates are primitive Doubles, which read as 0.0 when their keys are absent.
     */
    data class PelnoLor(

            @SerializedName("marketingAirlineCode")
            @Expose
            val marketingAirlineCode: String?,

            @SerializedName("marketingAirlineName")
            @Expose
            val marketingAirlineName: String?,

            @SerializedName("flightNumber")
            @Expose
            val flightNumber: String?,

            @SerializedName("departureAirportCode")
            @Expose
            val departureAirportCode: String?,

            @SerializedName("arrivalAirportCode")
            @Expose
            val arrivalAirportCode: String?,

            @SerializedName("scheduledDepartureDateTime")
            @Expose
            val scheduledDepartureDateTime: String,

            @SerializedName("scheduledArrivalDateTime")
            @Expose
            val scheduledArrivalDateTime: String,

            @SerializedName("departureAirportName")
            @Expose
            val departureAirportName: String?,

            @SerializedName("departureAirportCityName")
            @Expose
            val departureAirportCityName: String?,

            @SerializedName("arrivalAirportName")
            @Expose
            val arrivalAirportName: String?,

            @SerializedName("arrivalAirportCityName")
            @Expose
            val arrivalAirportCityName: String?,

            @SerializedName("departureAirportLatitude")
            @Expose
            val departureAirportLatitude: Double,

            @SerializedName("departureAirportLongitude")
            @Expose
            val departureAirportLongitude: Double,

            @SerializedName("arrivalAirportLatitude")
            @Expose
            val arrivalAirportLatitude: Double,

            @SerializedName("arrivalAirportLongitude")
            @Expose
            val arrivalAirportLongitude: Double
    )
}
