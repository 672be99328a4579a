package booking.carrental

import ap.c

/**
 * Every property is nullable, so any field may be null and callers must check before use.
 * bookingId is typed Any?, so its value has no fixed type.
 */
data class MeetingResponse(
    @c("id") override val id: String?,
    @c("type") val type: String?,
    @c("dateTimeStart") val dateTimeStart: String?,
    @c("originalDateTimeStart") val originalDateTimeStart: String?,
    @c("startLocation") val startLocation: StartLocation?,
    @c("dateTimeEnd") val dateTimeEnd: String?,
    @c("originalDateTimeEnd") val originalDateTimeEnd: String?,
    @c("endLocation") val endLocation: EndLocation?,
    @c("bookingId") val bookingId: Any?,
    @c("isPassive") val isPassive: Boolean?,
    @c("isRemovable") val isRemovable: Boolean?,
    @c("data") val `data`: Data?
) : ItineraryItem {
    /**
     * Same shape as EndLocation but a separate type, so a StartLocation never equals an
     * EndLocation, even with identical coordinates.
     */
    data class StartLocation(
        @c("latitude") val latitude: Double?,
        @c("longitude") val longitude: Double?
    )

    data class EndLocation(
        @c("latitude") val latitude: Double?,
        @c("longitude") val longitude: Double?
    )

    data class Data(
        @c("externalId") val externalId: String?,
        @c("title") val title: String?,
        @c("organizer") val organizer: String?,
        @c("isAllDay") val isAllDay: Boolean?,
        @c("summary") val summary: String?,
        @c("location") val location: String?,
        @c("address") val address: Address?,
        @c("url") val url: String?
    ) {
        data class Address(
            @c("addressLine1") val addressLine1: String?,
            @c("postalCode") val postalCode: String?,
            @c("city") val city: String?,
            @c("country") val country: String?,
            @c("latitude") val latitude: Double?,
            @c("longitude") val longitude: Double?
        )
    }
}
