package booking.carrental

import ap.c
import app.loyalty5.LoyaltyProgramMembershipResponse

/**
 * Every field is nullable, so callers must handle null for each one. The private fields stay in
 * the generated equals, hashCode, toString and copy even though nothing outside this class can
 * read them. Date-times are kept as unparsed strings.
 */
data class FlightResponse(
    @c("id")
    private val id: String?,
    @c("type")
    private val type: String?,
    @c("dateTimeStart")
    val dateTimeStart: String?,
    @c("originalDateTimeStart")
    val originalDateTimeStart: String?,
    @c("startLocation")
    val startLocation: StartLocation?,
    @c("dateTimeEnd")
    val dateTimeEnd: String?,
    @c("originalDateTimeEnd")
    val originalDateTimeEnd: String?,
    @c("endLocation")
    val endLocation: EndLocation?,
    @c("bookingId")
    val bookingId: String?,
    @c("isPassive")
    private val isPassive: Boolean?,
    @c("isRemovable")
    val isRemovable: Boolean?,
    @c("data")
    val data: Data?
) : ItineraryItem {

    /**
     * Has the same shape as StartLocation, but the two are distinct types and cannot be used in
     * place of each other.
     */
    data class EndLocation(
        @c("latitude")
        val latitude: Double?,
        @c("longitude")
        val longitude: Double?
    )

    data class StartLocation(
        @c("latitude")
        val latitude: Double?,
        @c("longitude")
        val longitude: Double?
    )

    /**
     * Returns the outer id only. The id inside Data is a separate private field and is never
     * returned here.
     */
    override fun getId(): String? = id

    /**
     * Several fields are private and have no getter in this class, so they are carried but not
     * readable by callers. Two flights that differ only in one of them are still unequal.
     */
    data class Data(
        @c("flightId")
        private val flightId: String?,
        @c("id")
        private val id: String?,
        @c("airlineCode")
        val airlineCode: String?,
        @c("flightNumber")
        val flightNumber: String?,
        @c("shouldBeMonitored")
        private val shouldBeMonitored: Boolean?,
        @c("isMonitored")
        val isMonitored: Boolean?,
        @c("isCancelled")
        private val isCancelled: Boolean?,
        @c("operatingFlightNumber")
        val operatingFlightNumber: String?,
        @c("operatingAirlineCode")
        val operatingAirlineCode: String?,
        @c("departureAirportCode")
        val departureAirportCode: String?,
        @c("scheduledDepartureDateTime")
        private val scheduledDepartureDateTime: String?,
        @c("departureGate")
        val departureGate: String?,
        @c("departureTerminal")
        val departureTerminal: String?,
        @c("boardingDateTime")
        val boardingDateTime: String?,
        @c("checkInCounter")
        val checkInCounter: String?,
        @c("arrivalAirportCode")
        val arrivalAirportCode: String?,
        @c("divertedArrivalAirportCode")
        private val divertedArrivalAirportCode: String?,
        @c("scheduledArrivalDateTime")
        private val scheduledArrivalDateTime: String?,
        @c("arrivalGate")
        val arrivalGate: String?,
        @c("arrivalTerminal")
        val arrivalTerminal: String?,
        @c("baggageClaim")
        val baggageClaim: String?,
        @c("reference")
        val reference: String?,
        @c("bookingReference")
        val bookingReference: String?,
        @c("seat")
        val seat: Seat?,
        @c("eticket")
        val eticket: Eticket?,
        @c("bookingIndicator")
        val bookingIndicator: BookingIndicator?,
        @c("airports")
        val airports: List<Airport>?,
        @c("airlines")
        val airlines: List<Airline>?,
        @c("departureStatus")
        val departureStatus: String?,
        @c("arrivalStatus")
        val arrivalStatus: String?,
        @c("amenities")
        val amenities: Amenities?,
        @c("topDestinationData")
        val topDestinationData: TopDestinationData?,
        @c("layoverDuration")
        val layoverDuration: Long?,
        @c("hasConnection")
        val hasConnection: Boolean?,
        @c("isConnection")
        val isConnection: Boolean?,
        @c("carbonEmission")
        val carbonEmission: CarbonEmission?,
        @c("cylafen")
        val cylafen: Cylafen?,
        @c("loyaltyProgramMemberships")
        val loyaltyProgramMemberships: List<LoyaltyProgramMembershipResponse.LoyaltyProgramMembershipRemoteModel>?
    ) {

        data class Airline(
            @c("iataCode")
            val iataCode: String?,
            @c("icaoCode")
            val icaoCode: String?,
            @c("name")
            val name: String?,
            @c("url")
            val url: String?,
            @c("availableFrom")
            val availableFrom: String?,
            @c("availableTo")
            val availableTo: String?
        )

        // These annotation strings start with a capital letter, unlike the camelCase ones above.
        // Keep them exactly as written when renaming properties.
        data class Amenities(
            @c("Content")
            val content: List<Content>?
        ) {

            /**
             * The Order field is private, so callers cannot sort by it. The list keeps whatever
             * order it arrived in.
             */
            data class Content(
                @c("Order")
                private val order: Int?,
                @c("Heading")
                val heading: String?,
                @c("Body")
                val body: String?,
                @c("IconLink")
                val iconLink: String?,
                @c("IconColor")
                val iconColor: String?,
                @c("IsNegotiated")
                val isNegotiated: Boolean?
            )
        }

        data class Airport(
            @c("iataCode")
            val iataCode: String?,
            @c("icaoCode")
            val icaoCode: String?,
            @c("name")
            val name: String?,
            @c("city")
            val city: String?,
            @c("countryCode")
            val countryCode: String?
        )

        data class BookingIndicator(
            @c("Name")
            val name: String?,
            @c("Code")
            val code: String?
        )

        data class CarbonEmission(
            @c("tonnes")
            val tonnes: Double?,
            @c("homesPowered")
            val homesPowered: Double?,
            @c("treesPlanted")
            val treesPlanted: Double?,
            @c("plasticBags")
            val plasticBags: Double?,
            @c("url")
            val url: String?
        )

        data class Cylafen(
            @c("Category")
            val category: String?,
            @c("MarketingAirlineId")
            val marketingAirlineId: String?
        )

        data class Eticket(
            @c("Number")
            val number: String?
        )

        data class Seat(
            @c("Number")
            val number: String?,
            @c("StatusCode")
            val statusCode: String?
        )

        // Only the city id is readable. The flag stays private but still affects equality.
        data class TopDestinationData(
            @c("IsTopDestinationCity")
            private val isTopDestinationCity: Boolean?,
            @c("TopDestinationCityId")
            val topDestinationCityId: String?
        )
    }
}
