/*
 * Describes a car rental item as parsed from JSON with Gson. Each property's @field:SerializedName
 * names the JSON key that Gson reads into the backing field, and the nested types mirror the
 * nested JSON objects. The top-level class holds the timing, the start and end coordinates and two
 * flags, while Data groups the rental details, with Airport, CarbonEmission and loyalty
 * memberships nested below it. Every property is nullable, so a key absent from the JSON leaves
 * its property null and callers must check before use. The class also acts as an ItineraryItem,
 * whose id it overrides.
 */
package booking.carrental

import app.loyalty5.LoyaltyProgramMembershipResponse
import com.google.gson.annotations.SerializedName

/**
 * Times are kept as the raw JSON strings, and nothing here parses them; dateTimeStart and
 * originalDateTimeStart are separate keys and each is read as given. isPassive and isRemovable are
 * Boolean?, so a missing key gives null rather than false, and a check such as == true treats null
 * as false.
 */
data class CarRentalResponse(
    @field:SerializedName("id")
    override val id: String?,

    @field:SerializedName("type")
    val type: String?,

    @field:SerializedName("dateTimeStart")
    val dateTimeStart: String?,

    @field:SerializedName("originalDateTimeStart")
    val originalDateTimeStart: String?,

    @field:SerializedName("startLocation")
    val startLocation: StartLocation?,

    @field:SerializedName("dateTimeEnd")
    val dateTimeEnd: String?,

    @field:SerializedName("originalDateTimeEnd")
    val originalDateTimeEnd: String?,

    @field:SerializedName("endLocation")
    val endLocation: EndLocation?,

    @field:SerializedName("bookingId")
    val bookingId: String?,

    @field:SerializedName("isPassive")
    val isPassive: Boolean?,

    @field:SerializedName("isRemovable")
    val isRemovable: Boolean?,

    @field:SerializedName("data")
    val data: Data?
) : ItineraryItem {

    /**
     * EndLocation has the same two coordinate fields as StartLocation but is a distinct type, so
     * values of the two types are not interchangeable and equals never matches across them.
     */
    data class EndLocation(
        @field:SerializedName("latitude")
        val latitude: Double?,

        @field:SerializedName("longitude")
        val longitude: Double?
    )

    /**
     * Pick-up and drop-off are each spread over flat string fields (date-time, airport code, two
     * address lines, postal code, city and country) rather than nested objects, so code that
     * builds an address from them has to skip the nulls. The loyalty list reuses the remote model
     * from the loyalty package, so its JSON shape follows that type.
     */
    data class Data(
        @field:SerializedName("carVendorName")
        val carVendorName: String?,

        @field:SerializedName("dropOffVendorName")
        val dropOffVendorName: String?,

        @field:SerializedName("carVendorCode")
        val carVendorCode: String?,

        @field:SerializedName("carType")
        val carType: String?,

        @field:SerializedName("description")
        val description: String?,

        @field:SerializedName("pickUpDateTime")
        val pickUpDateTime: String?,

        @field:SerializedName("pickUpAirportCode")
        val pickUpAirportCode: String?,

        @field:SerializedName("pickUpLocationAddressLine1")
        val pickUpLocationAddressLine1: String?,

        @field:SerializedName("pickUpLocationAddressLine2")
        val pickUpLocationAddressLine2: String?,

        @field:SerializedName("pickUpLocationPostalCode")
        val pickUpLocationPostalCode: String?,

        @field:SerializedName("pickUpLocationCity")
        val pickUpLocationCity: String?,

        @field:SerializedName("pickUpLocationCountry")
        val pickUpLocationCountry: String?,

        @field:SerializedName("dropOffDateTime")
        val dropOffDateTime: String?,

        @field:SerializedName("dropOffAirportCode")
        val dropOffAirportCode: String?,

        @field:SerializedName("dropOffLocationAddressLine1")
        val dropOffLocationAddressLine1: String?,

        @field:SerializedName("dropOffLocationAddressLine2")
        val dropOffLocationAddressLine2: String?,

        @field:SerializedName("dropOffLocationPostalCode")
        val dropOffLocationPostalCode: String?,

        @field:SerializedName("dropOffLocationCity")
        val dropOffLocationCity: String?,

        @field:SerializedName("dropOffLocationCountry")
        val dropOffLocationCountry: String?,

        @field:SerializedName("confirmationNumber")
        val confirmationNumber: String?,

        @field:SerializedName("bookingReference")
        val bookingReference: String?,

        @field:SerializedName("airports")
        val airports: List<Airport>?,

        @field:SerializedName("carbonEmission")
        val carbonEmission: CarbonEmission?,

        @field:SerializedName("loyaltyProgramMemberships")
        val loyaltyProgramMemberships: List<LoyaltyProgramMembershipResponse.LoyaltyProgramMembershipRemoteModel>?
    ) {
        // One entry of the airports list; each code and name may be null independently of the
        // others.
        data class Airport(
            @field:SerializedName("iataCode")
            val iataCode: String?,

            @field:SerializedName("icaoCode")
            val icaoCode: String?,

            @field:SerializedName("name")
            val name: String?,

            @field:SerializedName("city")
            val city: String?,

            @field:SerializedName("countryCode")
            val countryCode: String?
        )

        // All figures are Double? read as sent, and nothing here converts them or checks their
        // units or ranges.
        data class CarbonEmission(
            @field:SerializedName("tonnes")
            val tonnes: Double?,

            @field:SerializedName("homesPowered")
            val homesPowered: Double?,

            @field:SerializedName("treesPlanted")
            val treesPlanted: Double?,

            @field:SerializedName("plasticBags")
            val plasticBags: Double?,

            @field:SerializedName("url")
            val url: String?
        )
    }

    /**
     * Coordinates are Double? with no range check, so a missing latitude or longitude is null and
     * an out-of-range value passes through unchanged.
     */
    data class StartLocation(
        @field:SerializedName("latitude")
        val latitude: Double?,

        @field:SerializedName("longitude")
        val longitude: Double?
    )
}
