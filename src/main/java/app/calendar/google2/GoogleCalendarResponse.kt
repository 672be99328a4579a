package app.calendar.google2

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Events are read from the "items" key of the response.
 */
data class GoogleCalendarResponse(
    @JsonName("items") val events: List<GoogleCalendarEvent>
) {
    data class GoogleCalendarEvent(
        @JsonName("id") val id: String,
        @JsonName("organizer") val organizer: CalendarEventOrganizer,

        @JsonName("status") val status: String,

        @JsonName("summary") val summary: String,
        @JsonName("description") val description: String,
        @JsonName("location") val location: String?,

        @JsonName("htmlLink") val htmlLink: String?,

        @JsonName("start") val start: EventDateTime,
        @JsonName("end") val end: EventDateTime
    ) {
        /**
         * All-day events set date and timed events set dateTime. Both are nullable, so callers
         * must check which one is present.
         */
        data class EventDateTime(
            @JsonName("date") val date: String?,
            @JsonName("dateTime") val dateTime: String?,
            @JsonName("timeZone") val timeZone: String?
        )

        data class CalendarEventOrganizer(
            @JsonName("displayName") val displayName: String?,
            @JsonName("email") val email: String
        )
    }
}
