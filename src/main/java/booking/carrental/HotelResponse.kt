package booking.carrental

import ap.c
import app.loyalty5.LoyaltyProgramMembershipResponse.LoyaltyProgramMembershipRemoteModel

/**
 * Every field is nullable and has no default, so each one must be passed explicitly and may be
 * missing. id also serves as the ItineraryItem id.
 */
data class HotelResponse(
    @c("id") override val id: String?,
    @c("type") val type: String?,
    @c("dateTimeStart") val dateTimeStart: String?,
    @c("originalDateTimeStart") val originalDateTimeStart: String?,
    @c("startLocation") val startLocation: StartLocation?,
    @c("dateTimeEnd") val dateTimeEnd: String?,
    @c("originalDateTimeEnd") val originalDateTimeEnd: String?,
    @c("endLocation") val endLocation: EndLocation?,
    @c("bookingId") val bookingId: String?,
    @c("isPassive") val isPassive: Boolean?,
    @c("isRemovable") val isRemovable: Boolean?,
    @c("data") val data: Data?
) : ItineraryItem {
    /**
     * Latitude and longitude are nullable independently, so a point is usable only when both are
     * set. This is a separate type from EndLocation despite the identical fields, so the two
     * cannot be swapped.
     */
    data class StartLocation(
        @c("latitude") val latitude: Double?,
        @c("longitude") val longitude: Double?
    )

    data class EndLocation(
        @c("latitude") val latitude: Double?,
        @c("longitude") val longitude: Double?
    )

    /**
     * The elements of propertyCodes are untyped and may be null, so readers must check each
     * element's type themselves.
     */
    data class Data(
        @c("itemId") val itemId: String?,
        @c("name") val name: String?,
        @c("description") val description: String?,
        @c("addressLine1") val addressLine1: String?,
        @c("addressLine2") val addressLine2: String?,
        @c("postalCode") val postalCode: String?,
        @c("city") val city: String?,
        @c("country") val country: String?,
        @c("countryCode") val countryCode: String?,
        @c("stateCode") val stateCode: String?,
        @c("stars") val stars: Int?,
        @c("phoneNumber") val phoneNumber: String?,
        @c("mail") val mail: String?,
        @c("website") val website: String?,
        @c("socialMediaLinks") val socialMediaLinks: List<SocialMediaLink>?,
        @c("propertyCodes") val propertyCodes: List<Any?>?,
        @c("reference") val reference: String?,
        @c("bookingReference") val bookingReference: String?,
        @c("topDestinationData") val topDestinationData: TopDestinationData?,
        @c("isPreferred") val isPreferred: Boolean?,
        @c("amenities") val amenities: Amenities?,
        @c("carbonEmission") val carbonEmission: CarbonEmission?,
        @c("cylafen") val cylafen: Cylafen?,
        @c("placeId") val placeId: String?,
        @c("review") val review: Review?,
        @c("loyaltyProgramMemberships") val loyaltyProgramMemberships: List<LoyaltyProgramMembershipRemoteModel>?,
        @c("rates") val rates: List<Rate>?
    ) {
        // Keys here and in Amenities, TopDestinationData, Review and Rate are capitalized, unlike
        // the camelCase keys elsewhere. Keep their case when editing them.
        data class Cylafen(
            @c(value = "Id", alternate = ["CylafenId"]) val id: String?,
            @c("Category") val category: String?
        )

        data class CarbonEmission(
            @c("tonnes") val tonnes: Double?,
            @c("homesPowered") val homesPowered: Double?,
            @c("treesPlanted") val treesPlanted: Double?,
            @c("plasticBags") val plasticBags: Double?,
            @c("url") val url: String?
        )

        data class Amenities(
            @c("Heading") val heading: String?,
            @c("Body") val body: String?,
            @c("Content") val content: List<Content>?
        ) {
            /**
             * content and imageHeader are untyped. order is nullable, so any sort by it must
             * handle missing values.
             */
            data class Content(
                @c("Order") val order: Int?,
                @c("Heading") val heading: String?,
                @c("Body") val body: String?,
                @c("Content") val content: List<Any?>?,
                @c("ImageHeader") val imageHeader: Any?,
                @c("IconLink") val iconLink: String?,
                @c("IconCharacter") val iconCharacter: String?,
                @c("IconColor") val iconColor: String?,
                @c("IsNegotiated") val isNegotiated: Boolean?
            )
        }

        data class SocialMediaLink(
            @c("key") val key: String?,
            @c("link") val link: String?
        )

        data class TopDestinationData(
            @c("IsTopDestinationCity") val isTopDestinationCity: Boolean?,
            @c("TopDestinationCityId") val topDestinationCityId: String?
        )

        data class Review(
            @c("HasReview") val hasReview: Boolean?
        )
    }

    /**
     * Rate is declared on HotelResponse but is reached through Data.rates. startDate, rate and
     * currencyCode are the only non-null fields in this file, while endDate may be absent.
     */
    data class Rate(
        @c("StartDate") val startDate: String,
        @c("EndDate") val endDate: String?,
        @c("Rate") val rate: Double,
        @c("CurrencyCode") val currencyCode: String
    )
}
