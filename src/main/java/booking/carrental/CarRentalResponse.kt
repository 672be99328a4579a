package booking.carrental

import app.loyalty5.LoyaltyProgramMembershipResponse
import serialization.JsonName

/**
 * Every property is nullable, so a key that is absent or null in the JSON yields null rather than
 * failing the parse. The annotations target the backing field, so the JSON key stays bound even if
 * a Kotlin property is renamed, provided the annotation keeps its string. id overrides the
 * ItineraryItem member and may be null too.
 */
data class CarRentalResponse(
    @field:JsonName("id")
    override val id: String?,

    @field:JsonName("type")
    val type: String?,

    @field:JsonName("dateTimeStart")
    val dateTimeStart: String?,

    @field:JsonName("originalDateTimeStart")
    val originalDateTimeStart: String?,

    @field:JsonName("startLocation")
    val startLocation: StartLocation?,

    @field:JsonName("dateTimeEnd")
    val dateTimeEnd: String?,

    @field:JsonName("originalDateTimeEnd")
    val originalDateTimeEnd: String?,

    @field:JsonName("endLocation")
    val endLocation: EndLocation?,

    @field:JsonName("bookingId")
    val bookingId: String?,

    @field:JsonName("isPassive")
    val isPassive: Boolean?,

    @field:JsonName("isRemovable")
    val isRemovable: Boolean?,

    @field:JsonName("data")
    val data: Data?
) : ItineraryItem {

    data class EndLocation(
        @field:JsonName("latitude")
        val latitude: Double?,

        @field:JsonName("longitude")
        val longitude: Double?
    )

    /**
     * This nests under the "data" key and repeats pick-up and drop-off details as flat strings
     * beside the top-level start and end fields. Nothing here keeps the two sets consistent. Both
     * lists may be null as well as empty.
     */
    data class Data(
        @field:JsonName("carVendorName")
        val carVendorName: String?,

        @field:JsonName("dropOffVendorName")
        val dropOffVendorName: String?,

        @field:JsonName("carVendorCode")
        val carVendorCode: String?,

        @field:JsonName("carType")
        val carType: String?,

        @field:JsonName("description")
        val description: String?,

        @field:JsonName("pickUpDateTime")
        val pickUpDateTime: String?,

        @field:JsonName("pickUpAirportCode")
        val pickUpAirportCode: String?,

        @field:JsonName("pickUpLocationAddressLine1")
        val pickUpLocationAddressLine1: String?,

        @field:JsonName("pickUpLocationAddressLine2")
        val pickUpLocationAddressLine2: String?,

        @field:JsonName("pickUpLocationPostalCode")
        val pickUpLocationPostalCode: String?,

        @field:JsonName("pickUpLocationCity")
        val pickUpLocationCity: String?,

        @field:JsonName("pickUpLocationCountry")
        val pickUpLocationCountry: String?,

        @field:JsonName("dropOffDateTime")
        val dropOffDateTime: String?,

        @field:JsonName("dropOffAirportCode")
        val dropOffAirportCode: String?,

        @field:JsonName("dropOffLocationAddressLine1")
        val dropOffLocationAddressLine1: String?,

        @field:JsonName("dropOffLocationAddressLine2")
        val dropOffLocationAddressLine2: String?,

        @field:JsonName("dropOffLocationPostalCode")
        val dropOffLocationPostalCode: String?,

        @field:JsonName("dropOffLocationCity")
        val dropOffLocationCity: String?,

        @field:JsonName("dropOffLocationCountry")
        val dropOffLocationCountry: String?,

        @field:JsonName("confirmationNumber")
        val confirmationNumber: String?,

        @field:JsonName("bookingReference")
        val bookingReference: String?,

        @field:JsonName("airports")
        val airports: List<Airport>?,

        @field:JsonName("carbonEmission")
        val carbonEmission: CarbonEmission?,

        @field:JsonName("loyaltyProgramMemberships")
        val loyaltyProgramMemberships: List<LoyaltyProgramMembershipResponse.LoyaltyProgramMembershipRemoteModel>?
    ) {
        // Either code may be missing, so neither works as a guaranteed key.
        data class Airport(
            @field:JsonName("iataCode")
            val iataCode: String?,

            @field:JsonName("icaoCode")
            val icaoCode: String?,

            @field:JsonName("name")
            val name: String?,

            @field:JsonName("city")
            val city: String?,

            @field:JsonName("countryCode")
            val countryCode: String?
        )

        // Each figure is parsed independently, and any one may be null.
        data class CarbonEmission(
            @field:JsonName("tonnes")
            val tonnes: Double?,

            @field:JsonName("homesPowered")
            val homesPowered: Double?,

            @field:JsonName("treesPlanted")
            val treesPlanted: Double?,

            @field:JsonName("plasticBags")
            val plasticBags: Double?,

            @field:JsonName("url")
            val url: String?
        )
    }

    /**
     * Same shape as EndLocation but a distinct type, so the two are not interchangeable. Either
     * coordinate can be null on its own.
     */
    data class StartLocation(
        @field:JsonName("latitude")
        val latitude: Double?,

        @field:JsonName("longitude")
        val longitude: Double?
    )
}
