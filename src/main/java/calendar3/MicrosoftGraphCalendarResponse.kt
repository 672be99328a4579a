package calendar3

import json.JsonName

/**
 * Expected structure: { value: [...] }
 */
data class MicrosoftGraphCalendarResponse(
    @JsonName("value")
    val events: List<MicrosoftGraphCalendarEvent>
) {

    /**
     * Only bodyPreview and onlineMeetingUrl are nullable here. The other fields are declared
     * non-null, so code reading an event can rely on them being present.
     */
    data class MicrosoftGraphCalendarEvent(
        @JsonName("id")
        val id: String,
        @JsonName("subject")
        val subject: String,
        @JsonName("bodyPreview")
        val bodyPreview: String?,
        @JsonName("start")
        val start: EventDateTime,
        @JsonName("end")
        val end: EventDateTime,
        @JsonName("isAllDay")
        val isAllDay: Boolean,
        @JsonName("isCancelled")
        val isCancelled: Boolean,
        @JsonName("organizer")
        val organizer: CalendarEventOrganizer,
        @JsonName("location")
        val location: CalendarLocation,
        @JsonName("onlineMeetingUrl")
        val onlineMeetingUrl: String?
    ) {

        /**
         * Date and time stay unparsed strings, with the zone kept separately. Callers must combine
         * the two, and either may be null.
         */
        data class EventDateTime(
            @JsonName("dateTime")
            val dateTime: String?,
            @JsonName("timeZone")
            val timeZone: String?
        )

        data class CalendarEventOrganizer(
            @JsonName("emailAddress")
            val emailAddress: OrganizerEmailAddress?
        ) {

            data class OrganizerEmailAddress(
                @JsonName("address")
                val address: String?
            )

        }

        data class CalendarLocation(
            @JsonName("displayName")
            val displayName: String?,
            @JsonName("coordinates")
            val coordinates: Coordinates?,
            @JsonName("address")
            val address: Address?
        ) {
            /**
             * Both values are non-null, unlike the other location fields. A missing position is
             * expressed by a null coordinates object instead.
             */
            data class Coordinates(
                @JsonName("latitude")
                val latitude: Double,
                @JsonName("longitude")
                val longitude: Double
            )

            data class Address(
                @JsonName("city")
                val city: String?,
                @JsonName("countryOrRegion")
                val countryOrRegion: String?,
                @JsonName("postalCode")
                val postalCode: String?,
                @JsonName("state")
                val state: String?,
                @JsonName("street")
                val street: String?
            )
        }
    }
}
