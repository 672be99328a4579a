package booking.carrental

/**
 * Every property is nullable, so an instance can exist with any field absent; readers must check
 * for null rather than expect defaults. Times are kept as unparsed strings. id fulfils the member
 * declared by ItineraryItem.
 */
data class CarServiceResponse(
    @ap.c("id") override val id: String?,
    @ap.c("type") val type: String?,
    @ap.c("dateTimeStart") val dateTimeStart: String?,
    @ap.c("originalDateTimeStart") val originalDateTimeStart: String?,
    @ap.c("startLocation") val startLocation: StartLocation?,
    @ap.c("dateTimeEnd") val dateTimeEnd: String?,
    @ap.c("originalDateTimeEnd") val originalDateTimeEnd: String?,
    @ap.c("endLocation") val endLocation: EndLocation?,
    @ap.c("bookingId") val bookingId: String?,
    @ap.c("isPassive") val isPassive: Boolean?,
    @ap.c("isRemovable") val isRemovable: Boolean?,
    @ap.c("data") val data: Data?
) : ItineraryItem {

    /**
     * StartLocation and EndLocation have identical fields but are separate types, so one cannot be
     * passed where the other is expected. Latitude and longitude may each be null on its own.
     */
    data class StartLocation(
        @ap.c("latitude") val latitude: Double?,
        @ap.c("longitude") val longitude: Double?
    )

    data class EndLocation(
        @ap.c("latitude") val latitude: Double?,
        @ap.c("longitude") val longitude: Double?
    )

    /**
     * airports may be null or empty, and callers must handle both.
     */
    data class Data(
        @ap.c("description") val description: String?,
        @ap.c("carrierName") val carrierName: String?,
        @ap.c("carInformation") val carInformation: String?,
        @ap.c("pickUpAirportCode") val pickUpAirportCode: String?,
        @ap.c("pickUpAirportName") val pickUpAirportName: String?,
        @ap.c("pickUpLocationAddressLine1") val pickUpLocationAddressLine1: String?,
        @ap.c("pickUpLocationAddressLine2") val pickUpLocationAddressLine2: String?,
        @ap.c("pickUpLocationPostalCode") val pickUpLocationPostalCode: String?,
        @ap.c("pickUpLocationCity") val pickUpLocationCity: String?,
        @ap.c("pickUpLocationCountry") val pickUpLocationCountry: String?,
        @ap.c("dropOffAirportCode") val dropOffAirportCode: String?,
        @ap.c("dropOffAirportName") val dropOffAirportName: String?,
        @ap.c("dropOffLocationAddressLine1") val dropOffLocationAddressLine1: String?,
        @ap.c("dropOffLocationAddressLine2") val dropOffLocationAddressLine2: String?,
        @ap.c("dropOffLocationPostalCode") val dropOffLocationPostalCode: String?,
        @ap.c("dropOffLocationCity") val dropOffLocationCity: String?,
        @ap.c("dropOffLocationCountry") val dropOffLocationCountry: String?,
        @ap.c("reference") val reference: String?,
        @ap.c("confirmationNumber") val confirmationNumber: String?,
        @ap.c("bookingReference") val bookingReference: String?,
        @ap.c("contactPhoneNumber") val contactPhoneNumber: String?,
        @ap.c("airports") val airports: List<Airport>?
    ) {
        // Any code or name may be missing, so lookups must not assume an IATA or ICAO code is
        // present.
        data class Airport(
            @ap.c("iataCode") val iataCode: String?,
            @ap.c("icaoCode") val icaoCode: String?,
            @ap.c("name") val name: String?,
            @ap.c("city") val city: String?,
            @ap.c("countryCode") val countryCode: String?
        )
    }
}
