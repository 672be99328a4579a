/*
 * Describes one flight entry of an itinerary, as Kotlin data classes that Gson fills from JSON, so
 * the entry can be handled through the ItineraryItem interface. FlightResponse holds the top-level
 * times, coordinates and booking flags, and nests Data, which in turn nests small classes for the
 * seat, ticket, airports, airlines, amenities and similar groups. Gson builds the whole tree in
 * one pass from a single JSON object; no methods are declared and nothing is shared beyond the
 * parsed values. Every property is nullable, so a missing or null key leaves that property null
 * instead of failing.
 */
package booking.carrental

import com.google.gson.annotations.SerializedName
import app.loyalty5.LoyaltyProgramMembershipResponse

/**
 * Overrides id from ItineraryItem. Start and end times stay raw strings, each with a separate
 * original value beside it, and nothing here parses them. type and isPassive are private: Gson
 * still fills them from JSON, and they still count in the generated equals, hashCode and toString,
 * but callers outside the class can't read them.
 */
data class FlightResponse(
    @SerializedName("id")
    override val id: String?,
    @SerializedName("type")
    private val type: String?,
    @SerializedName("dateTimeStart")
    val dateTimeStart: String?,
    @SerializedName("originalDateTimeStart")
    val originalDateTimeStart: String?,
    @SerializedName("startLocation")
    val startLocation: StartLocation?,
    @SerializedName("dateTimeEnd")
    val dateTimeEnd: String?,
    @SerializedName("originalDateTimeEnd")
    val originalDateTimeEnd: String?,
    @SerializedName("endLocation")
    val endLocation: EndLocation?,
    @SerializedName("bookingId")
    val bookingId: String?,
    @SerializedName("isPassive")
    private val isPassive: Boolean?,
    @SerializedName("isRemovable")
    val isRemovable: Boolean?,
    @SerializedName("data")
    val data: Data?
) : ItineraryItem {

    /**
     * Same two coordinates as StartLocation, but a separate type, so an end point can't be passed
     * where a start point is expected without copying its fields.
     */
    data class EndLocation(
        @SerializedName("latitude")
        val latitude: Double?,
        @SerializedName("longitude")
        val longitude: Double?
    )

    /**
     * Latitude and longitude are nullable Doubles, so either can be absent on its own.
     */
    data class StartLocation(
        @SerializedName("latitude")
        val latitude: Double?,
        @SerializedName("longitude")
        val longitude: Double?
    )


    /**
     * Flight details read from the "data" key. Its private flightId and id are separate from the
     * outer id. The operating airline and flight number sit beside the marketed ones as their own
     * fields. Airports and airlines arrive as JSON arrays, with element types taken from the
     * declared generic type. The loyalty list reuses the membership model from the loyalty
     * package.
     */
    data class Data(
        @SerializedName("flightId")
        private val flightId: String?,
        @SerializedName("id")
        private val id: String?,
        @SerializedName("airlineCode")
        val airlineCode: String?,
        @SerializedName("flightNumber")
        val flightNumber: String?,
        @SerializedName("shouldBeMonitored")
        private val shouldBeMonitored: Boolean?,
        @SerializedName("isMonitored")
        val isMonitored: Boolean?,
        @SerializedName("isCancelled")
        private val isCancelled: Boolean?,
        @SerializedName("operatingFlightNumber")
        val operatingFlightNumber: String?,
        @SerializedName("operatingAirlineCode")
        val operatingAirlineCode: String?,
        @SerializedName("departureAirportCode")
        val departureAirportCode: String?,
        @SerializedName("scheduledDepartureDateTime")
        private val scheduledDepartureDateTime: String?,
        @SerializedName("departureGate")
        val departureGate: String?,
        @SerializedName("departureTerminal")
        val departureTerminal: String?,
        @SerializedName("boardingDateTime")
        val boardingDateTime: String?,
        @SerializedName("checkInCounter")
        val checkInCounter: String?,
        @SerializedName("arrivalAirportCode")
        val arrivalAirportCode: String?,
        @SerializedName("divertedArrivalAirportCode")
        private val divertedArrivalAirportCode: String?,
        @SerializedName("scheduledArrivalDateTime")
        private val scheduledArrivalDateTime: String?,
        @SerializedName("arrivalGate")
        val arrivalGate: String?,
        @SerializedName("arrivalTerminal")
        val arrivalTerminal: String?,
        @SerializedName("baggageClaim")
        val baggageClaim: String?,
        @SerializedName("reference")
        val reference: String?,
        @SerializedName("bookingReference")
        val bookingReference: String?,
        @SerializedName("seat")
        val seat: Seat?,
        @SerializedName("eticket")
        val eticket: Eticket?,
        @SerializedName("bookingIndicator")
        val bookingIndicator: BookingIndicator?,
        @SerializedName("airports")
        val airports: List<Airport>?,
        @SerializedName("airlines")
        val airlines: List<Airline>?,
        @SerializedName("departureStatus")
        val departureStatus: String?,
        @SerializedName("arrivalStatus")
        val arrivalStatus: String?,
        @SerializedName("amenities")
        val amenities: Amenities?,
        @SerializedName("topDestinationData")
        val topDestinationData: TopDestinationData?,
        @SerializedName("layoverDuration")
        val layoverDuration: Long?,
        @SerializedName("hasConnection")
        val hasConnection: Boolean?,
        @SerializedName("isConnection")
        val isConnection: Boolean?,
        @SerializedName("carbonEmission")
        val carbonEmission: CarbonEmission?,
        @SerializedName("cylafen")
        val cylafen: Cylafen?,
        @SerializedName("loyaltyProgramMemberships")
        val loyaltyProgramMemberships: List<LoyaltyProgramMembershipResponse.LoyaltyProgramMembershipRemoteModel>?
    ) {

        // One airline entry. availableFrom and availableTo are kept as unparsed strings.
        data class Airline(
            @SerializedName("iataCode")
            val iataCode: String?,
            @SerializedName("icaoCode")
            val icaoCode: String?,
            @SerializedName("name")
            val name: String?,
            @SerializedName("url")
            val url: String?,
            @SerializedName("availableFrom")
            val availableFrom: String?,
            @SerializedName("availableTo")
            val availableTo: String?
        )

        // Wraps the list found under the key "Content". Unlike most keys here, the amenity keys
        // are PascalCase, and Gson matches names case-sensitively, so the JSON must use exactly
        // that case.
        data class Amenities(
            @SerializedName("Content")
            val content: List<Content>?
        ) {

            /**
             * The list keeps its JSON array order; order is private and nothing in these classes
             * sorts by it.
             */
            data class Content(
                @SerializedName("Order")
                private val order: Int?,
                @SerializedName("Heading")
                val heading: String?,
                @SerializedName("Body")
                val body: String?,
                @SerializedName("IconLink")
                val iconLink: String?,
                @SerializedName("IconColor")
                val iconColor: String?,
                @SerializedName("IsNegotiated")
                val isNegotiated: Boolean?
            )
        }

        // No lookup links these entries to departureAirportCode or arrivalAirportCode, so a caller
        // has to match the codes itself.
        data class Airport(
            @SerializedName("iataCode")
            val iataCode: String?,
            @SerializedName("icaoCode")
            val icaoCode: String?,
            @SerializedName("name")
            val name: String?,
            @SerializedName("city")
            val city: String?,
            @SerializedName("countryCode")
            val countryCode: String?
        )

        // Name and code pair read from the PascalCase keys Name and Code.
        data class BookingIndicator(
            @SerializedName("Name")
            val name: String?,
            @SerializedName("Code")
            val code: String?
        )

        // Figures are Doubles, so both fractional values and JSON integers parse into them.
        data class CarbonEmission(
            @SerializedName("tonnes")
            val tonnes: Double?,
            @SerializedName("homesPowered")
            val homesPowered: Double?,
            @SerializedName("treesPlanted")
            val treesPlanted: Double?,
            @SerializedName("plasticBags")
            val plasticBags: Double?,
            @SerializedName("url")
            val url: String?
        )

        // Two strings read from the PascalCase keys Category and MarketingAirlineId.
        data class Cylafen(
            @SerializedName("Category")
            val category: String?,
            @SerializedName("MarketingAirlineId")
            val marketingAirlineId: String?
        )

        // Ticket number is kept as a string, so any leading zeros survive parsing.
        data class Eticket(
            @SerializedName("Number")
            val number: String?
        )

        // Seat number and status code, both strings read from PascalCase keys.
        data class Seat(
            @SerializedName("Number")
            val number: String?,
            @SerializedName("StatusCode")
            val statusCode: String?
        )

        // isTopDestinationCity is private, so only the city id is readable from outside, though
        // both fields count in equals and hashCode.
        data class TopDestinationData(
            @SerializedName("IsTopDestinationCity")
            private val isTopDestinationCity: Boolean?,
            @SerializedName("TopDestinationCityId")
            val topDestinationCityId: String?
        )
    }
}
