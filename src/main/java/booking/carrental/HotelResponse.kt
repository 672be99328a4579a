/*
 * Maps one hotel itinerary entry from JSON onto immutable data classes through Gson's
 * @SerializedName keys. The top-level class holds timing, coordinates and booking flags, and Data
 * nests the property details in one type per JSON object. Values stay as delivered, with
 * timestamps kept as strings. Only the overridden id ties the class to ItineraryItem.
 */
package booking.carrental

import com.google.gson.annotations.SerializedName
import app.loyalty5.LoyaltyProgramMembershipResponse.LoyaltyProgramMembershipRemoteModel

/**
 * Every field is nullable, so a key missing from the payload reads as null rather than a default.
 * Callers must null-check before use.
 */
data class HotelResponse(
    @SerializedName("id") override val id: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("dateTimeStart") val dateTimeStart: String?,
    @SerializedName("originalDateTimeStart") val originalDateTimeStart: String?,
    @SerializedName("startLocation") val startLocation: StartLocation?,
    @SerializedName("dateTimeEnd") val dateTimeEnd: String?,
    @SerializedName("originalDateTimeEnd") val originalDateTimeEnd: String?,
    @SerializedName("endLocation") val endLocation: EndLocation?,
    @SerializedName("bookingId") val bookingId: String?,
    @SerializedName("isPassive") val isPassive: Boolean?,
    @SerializedName("isRemovable") val isRemovable: Boolean?,
    @SerializedName("data") val data: Data?
) : ItineraryItem {
    /**
     * Has the same shape as EndLocation but is a separate type, so a start point cannot be passed
     * where an end point is expected.
     */
    data class StartLocation(
        @SerializedName("latitude") val latitude: Double?,
        @SerializedName("longitude") val longitude: Double?
    )

    /**
     * Like StartLocation, latitude and longitude are nullable independently, so one coordinate can
     * be present without the other.
     */
    data class EndLocation(
        @SerializedName("latitude") val latitude: Double?,
        @SerializedName("longitude") val longitude: Double?
    )

    /**
     * Keys at this level are camelCase, while several nested objects below use PascalCase keys.
     * Each name must match its own casing exactly or Gson leaves the field null. propertyCodes is
     * untyped, so Gson fills it with its generic JSON forms, where numbers arrive as Double and
     * objects as maps.
     */
    data class Data(
        @SerializedName("itemId") val itemId: String?,
        @SerializedName("name") val name: String?,
        @SerializedName("description") val description: String?,
        @SerializedName("addressLine1") val addressLine1: String?,
        @SerializedName("addressLine2") val addressLine2: String?,
        @SerializedName("postalCode") val postalCode: String?,
        @SerializedName("city") val city: String?,
        @SerializedName("country") val country: String?,
        @SerializedName("countryCode") val countryCode: String?,
        @SerializedName("stateCode") val stateCode: String?,
        @SerializedName("stars") val stars: Int?,
        @SerializedName("phoneNumber") val phoneNumber: String?,
        @SerializedName("mail") val mail: String?,
        @SerializedName("website") val website: String?,
        @SerializedName("socialMediaLinks") val socialMediaLinks: List<SocialMediaLink>?,
        @SerializedName("propertyCodes") val propertyCodes: List<Any?>?,
        @SerializedName("reference") val reference: String?,
        @SerializedName("bookingReference") val bookingReference: String?,
        @SerializedName("topDestinationData") val topDestinationData: TopDestinationData?,
        @SerializedName("isPreferred") val isPreferred: Boolean?,
        @SerializedName("amenities") val amenities: Amenities?,
        @SerializedName("carbonEmission") val carbonEmission: CarbonEmission?,
        @SerializedName("cylafen") val cylafen: Cylafen?,
        @SerializedName("placeId") val placeId: String?,
        @SerializedName("review") val review: Review?,
        @SerializedName("loyaltyProgramMemberships") val loyaltyProgramMemberships: List<LoyaltyProgramMembershipRemoteModel>?,
        @SerializedName("rates") val rates: List<Rate>?
    ) {
        // Reading accepts either "Id" or "CylafenId" for the id. If both keys are present, the
        // later one in the payload wins. Writing always emits "Id".
        data class Cylafen(
            @SerializedName(value = "Id", alternate = ["CylafenId"]) val id: String?,
            @SerializedName("Category") val category: String?
        )

        // The four numeric measures are separate nullable Doubles, so each can be shown or hidden
        // on its own.
        data class CarbonEmission(
            @SerializedName("tonnes") val tonnes: Double?,
            @SerializedName("homesPowered") val homesPowered: Double?,
            @SerializedName("treesPlanted") val treesPlanted: Double?,
            @SerializedName("plasticBags") val plasticBags: Double?,
            @SerializedName("url") val url: String?
        )

        // The block-level Heading and Body are separate from the per-item headings and bodies in
        // Content.
        data class Amenities(
            @SerializedName("Heading") val heading: String?,
            @SerializedName("Body") val body: String?,
            @SerializedName("Content") val content: List<Content>?
        ) {
            /**
             * Order is a nullable Int, so sorting by it must decide where null entries go. content
             * and imageHeader are untyped and arrive as Gson's generic JSON values.
             */
            data class Content(
                @SerializedName("Order") val order: Int?,
                @SerializedName("Heading") val heading: String?,
                @SerializedName("Body") val body: String?,
                @SerializedName("Content") val content: List<Any?>?,
                @SerializedName("ImageHeader") val imageHeader: Any?,
                @SerializedName("IconLink") val iconLink: String?,
                @SerializedName("IconCharacter") val iconCharacter: String?,
                @SerializedName("IconColor") val iconColor: String?,
                @SerializedName("IsNegotiated") val isNegotiated: Boolean?
            )
        }

        // A list entry pairing a key with its link. Both are nullable, so an entry may carry only
        // one of them.
        data class SocialMediaLink(
            @SerializedName("key") val key: String?,
            @SerializedName("link") val link: String?
        )

        data class TopDestinationData(
            @SerializedName("IsTopDestinationCity") val isTopDestinationCity: Boolean?,
            @SerializedName("TopDestinationCityId") val topDestinationCityId: String?
        )

        data class Review(
            @SerializedName("HasReview") val hasReview: Boolean?
        )
    }

    /**
     * Declared in HotelResponse rather than Data, yet used by Data.rates. Unlike every other type
     * here, it declares its start date, amount and currency as non-null.
     */
    data class Rate(
        @SerializedName("StartDate") val startDate: String,
        @SerializedName("EndDate") val endDate: String?,
        @SerializedName("Rate") val rate: Double,
        @SerializedName("CurrencyCode") val currencyCode: String
    )
}
