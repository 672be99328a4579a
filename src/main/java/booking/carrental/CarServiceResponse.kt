/*
 * Holds one car-service entry of an itinerary as Gson reads it from JSON, with each property tied
 * to its JSON key by SerializedName rather than by the Kotlin name. The top-level record carries
 * timing, coordinates, booking flags and a nested detail block, and it is exposed as an
 * ItineraryItem through its overridden id. The record has no logic of its own, so callers must
 * handle every null themselves.
 */
package booking.carrental

/**
 * Every property is nullable, so a key that is absent from the payload or set to JSON null leaves
 * the property null and does not fail. The date-times stay as raw strings and are never parsed
 * here. Because this is a data class, equals and hashCode compare all twelve properties, including
 * the nested objects, so two entries that differ only in Data are not equal.
 */
data class CarServiceResponse(
    @com.google.gson.annotations.SerializedName("id") override val id: String?,
    @com.google.gson.annotations.SerializedName("type") val type: String?,
    @com.google.gson.annotations.SerializedName("dateTimeStart") val dateTimeStart: String?,
    @com.google.gson.annotations.SerializedName("originalDateTimeStart") val originalDateTimeStart: String?,
    @com.google.gson.annotations.SerializedName("startLocation") val startLocation: StartLocation?,
    @com.google.gson.annotations.SerializedName("dateTimeEnd") val dateTimeEnd: String?,
    @com.google.gson.annotations.SerializedName("originalDateTimeEnd") val originalDateTimeEnd: String?,
    @com.google.gson.annotations.SerializedName("endLocation") val endLocation: EndLocation?,
    @com.google.gson.annotations.SerializedName("bookingId") val bookingId: String?,
    @com.google.gson.annotations.SerializedName("isPassive") val isPassive: Boolean?,
    @com.google.gson.annotations.SerializedName("isRemovable") val isRemovable: Boolean?,
    @com.google.gson.annotations.SerializedName("data") val data: Data?
) : ItineraryItem {

    /**
     * The coordinates are not range-checked, so any Double, or null, is kept as it was read.
     */
    data class StartLocation(
        @com.google.gson.annotations.SerializedName("latitude") val latitude: Double?,
        @com.google.gson.annotations.SerializedName("longitude") val longitude: Double?
    )

    /**
     * This class has the same shape as StartLocation but is a separate type, so a start point and
     * an end point never compare equal, even when their values match.
     */
    data class EndLocation(
        @com.google.gson.annotations.SerializedName("latitude") val latitude: Double?,
        @com.google.gson.annotations.SerializedName("longitude") val longitude: Double?
    )

    /**
     * Pick-up and drop-off details are kept as parallel flat fields rather than two shared address
     * objects. A rename in the JSON must therefore be made on each matching SerializedName.
     */
    data class Data(
        @com.google.gson.annotations.SerializedName("description") val description: String?,
        @com.google.gson.annotations.SerializedName("carrierName") val carrierName: String?,
        @com.google.gson.annotations.SerializedName("carInformation") val carInformation: String?,
        @com.google.gson.annotations.SerializedName("pickUpAirportCode") val pickUpAirportCode: String?,
        @com.google.gson.annotations.SerializedName("pickUpAirportName") val pickUpAirportName: String?,
        @com.google.gson.annotations.SerializedName("pickUpLocationAddressLine1") val pickUpLocationAddressLine1: String?,
        @com.google.gson.annotations.SerializedName("pickUpLocationAddressLine2") val pickUpLocationAddressLine2: String?,
        @com.google.gson.annotations.SerializedName("pickUpLocationPostalCode") val pickUpLocationPostalCode: String?,
        @com.google.gson.annotations.SerializedName("pickUpLocationCity") val pickUpLocationCity: String?,
        @com.google.gson.annotations.SerializedName("pickUpLocationCountry") val pickUpLocationCountry: String?,
        @com.google.gson.annotations.SerializedName("dropOffAirportCode") val dropOffAirportCode: String?,
        @com.google.gson.annotations.SerializedName("dropOffAirportName") val dropOffAirportName: String?,
        @com.google.gson.annotations.SerializedName("dropOffLocationAddressLine1") val dropOffLocationAddressLine1: String?,
        @com.google.gson.annotations.SerializedName("dropOffLocationAddressLine2") val dropOffLocationAddressLine2: String?,
        @com.google.gson.annotations.SerializedName("dropOffLocationPostalCode") val dropOffLocationPostalCode: String?,
        @com.google.gson.annotations.SerializedName("dropOffLocationCity") val dropOffLocationCity: String?,
        @com.google.gson.annotations.SerializedName("dropOffLocationCountry") val dropOffLocationCountry: String?,
        @com.google.gson.annotations.SerializedName("reference") val reference: String?,
        @com.google.gson.annotations.SerializedName("confirmationNumber") val confirmationNumber: String?,
        @com.google.gson.annotations.SerializedName("bookingReference") val bookingReference: String?,
        @com.google.gson.annotations.SerializedName("contactPhoneNumber") val contactPhoneNumber: String?,
        @com.google.gson.annotations.SerializedName("airports") val airports: List<Airport>?
    ) {
        // An entry in airports, which may itself be null or empty. Both the IATA and ICAO codes
        // are optional, so neither one can be relied on as a key.
        data class Airport(
            @com.google.gson.annotations.SerializedName("iataCode") val iataCode: String?,
            @com.google.gson.annotations.SerializedName("icaoCode") val icaoCode: String?,
            @com.google.gson.annotations.SerializedName("name") val name: String?,
            @com.google.gson.annotations.SerializedName("city") val city: String?,
            @com.google.gson.annotations.SerializedName("countryCode") val countryCode: String?
        )
    }
}
