/*
 * Gson reads a calendar response whose "value" array becomes the events list, and nested data
 * classes mirror each event's JSON shape. Start and end stay as raw strings with a time zone name,
 * the organizer is reached through a nested email object, and a location can carry a name,
 * coordinates and a postal address. Nullable types mark the keys that may be absent.
 */
package calendar3

import com.google.gson.annotations.SerializedName

/**
 * Expected structure: { value: [...] }
 */
data class MicrosoftGraphCalendarResponse(
    @SerializedName("value")
    val events: List<MicrosoftGraphCalendarEvent>
) {

    data class MicrosoftGraphCalendarEvent(
        @SerializedName("id")
        val id: String,
        @SerializedName("subject")
        val subject: String,
        @SerializedName("bodyPreview")
        val bodyPreview: String?,
        @SerializedName("start")
        val start: EventDateTime,
        @SerializedName("end")
        val end: EventDateTime,
        @SerializedName("isAllDay")
        val isAllDay: Boolean,
        @SerializedName("isCancelled")
        val isCancelled: Boolean,
        @SerializedName("organizer")
        val organizer: CalendarEventOrganizer,
        @SerializedName("location")
        val location: CalendarLocation,
        @SerializedName("onlineMeetingUrl")
        val onlineMeetingUrl: String?
    ) {

        /**
         * Date and time are kept as unparsed text next to their zone name, so a caller must
         * combine both to get an instant.
         */
        data class EventDateTime(
            @SerializedName("dateTime")
            val dateTime: String?,
            @SerializedName("timeZone")
            val timeZone: String?
        )

        /**
         * Matches the JSON nesting organizer → emailAddress → address, and either level may be
         * null.
         */
        data class CalendarEventOrganizer(
            @SerializedName("emailAddress")
            val emailAddress: OrganizerEmailAddress?
        ) {

            data class OrganizerEmailAddress(
                @SerializedName("address")
                val address: String?
            )

        }

        /**
         * Any of name, coordinates or address may be missing, so callers check each one
         * separately.
         */
        data class CalendarLocation(
            @SerializedName("displayName")
            val displayName: String?,
            @SerializedName("coordinates")
            val coordinates: Coordinates?,
            @SerializedName("address")
            val address: Address?
        ) {
            /**
             * Both values are non-null doubles, unlike the other location parts.
             */
            data class Coordinates(
                @SerializedName("latitude")
                val latitude: Double,
                @SerializedName("longitude")
                val longitude: Double
            )

            /**
             * Every address part is a nullable string, so an address can be partly filled.
             */
            data class Address(
                @SerializedName("city")
                val city: String?,
                @SerializedName("countryOrRegion")
                val countryOrRegion: String?,
                @SerializedName("postalCode")
                val postalCode: String?,
                @SerializedName("state")
                val state: String?,
                @SerializedName("street")
                val street: String?
            )
        }
    }
}
