/*
 * Models a meeting entry of an itinerary as Gson reads it from JSON, with nested types for start
 * and end coordinates and for event details; each JSON key is bound by @SerializedName, so Kotlin
 * properties can be renamed without changing the wire format.
 */
package booking.carrental

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable because Gson leaves a missing key null, and without a no-argument
 * constructor Gson skips Kotlin's null checks, so non-null types would not stop nulls.
 */
data class MeetingResponse(
    @SerializedName("id") override val id: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("dateTimeStart") val dateTimeStart: String?,
    @SerializedName("originalDateTimeStart") val originalDateTimeStart: String?,
    @SerializedName("startLocation") val startLocation: StartLocation?,
    @SerializedName("dateTimeEnd") val dateTimeEnd: String?,
    @SerializedName("originalDateTimeEnd") val originalDateTimeEnd: String?,
    @SerializedName("endLocation") val endLocation: EndLocation?,
    @SerializedName("bookingId") val bookingId: Any?,
    @SerializedName("isPassive") val isPassive: Boolean?,
    @SerializedName("isRemovable") val isRemovable: Boolean?,
    @SerializedName("data") val `data`: Data?
) : ItineraryItem {
    /**
     * Start and end coordinates use two separate types of the same shape, so one cannot be passed
     * where the other is expected.
     */
    data class StartLocation(
        @SerializedName("latitude") val latitude: Double?,
        @SerializedName("longitude") val longitude: Double?
    )

    data class EndLocation(
        @SerializedName("latitude") val latitude: Double?,
        @SerializedName("longitude") val longitude: Double?
    )

    data class Data(
        @SerializedName("externalId") val externalId: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("organizer") val organizer: String?,
        @SerializedName("isAllDay") val isAllDay: Boolean?,
        @SerializedName("summary") val summary: String?,
        @SerializedName("location") val location: String?,
        @SerializedName("address") val address: Address?,
        @SerializedName("url") val url: String?
    ) {
        /**
         * Holds its own coordinates, apart from the meeting's start and end locations.
         */
        data class Address(
            @SerializedName("addressLine1") val addressLine1: String?,
            @SerializedName("postalCode") val postalCode: String?,
            @SerializedName("city") val city: String?,
            @SerializedName("country") val country: String?,
            @SerializedName("latitude") val latitude: Double?,
            @SerializedName("longitude") val longitude: Double?
        )
    }
}
