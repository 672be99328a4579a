/*
 * Gson models for a calendar event list reply: the JSON "items" array binds to events, and each
 * event nests an organizer and start and end times, with the @SerializedName keys rather than the
 * property names deciding which JSON field fills each value.
 */
package app.calendar.google2

import com.google.gson.annotations.SerializedName

data class GoogleCalendarResponse(
    @SerializedName("items") val events: List<GoogleCalendarEvent>
) {
    data class GoogleCalendarEvent(
        @SerializedName("id") val id: String,
        @SerializedName("organizer") val organizer: CalendarEventOrganizer,

        @SerializedName("status") val status: String,

        @SerializedName("summary") val summary: String,
        @SerializedName("description") val description: String,
        @SerializedName("location") val location: String?,

        @SerializedName("htmlLink") val htmlLink: String?,

        @SerializedName("start") val start: EventDateTime,
        @SerializedName("end") val end: EventDateTime
    ) {
        /**
         * Both date and dateTime are nullable, so readers must check which one a given event
         * carries.
         */
        data class EventDateTime(
            @SerializedName("date") val date: String?,
            @SerializedName("dateTime") val dateTime: String?,
            @SerializedName("timeZone") val timeZone: String?
        )

        data class CalendarEventOrganizer(
            @SerializedName("displayName") val displayName: String?,
            @SerializedName("email") val email: String
        )
    }
}
