/*
 * Immutable calendar event record: identity, title, optional organizer, notes, location and link,
 * Joda-Time start and end, and all-day and cancelled flags.
 */
package calendar4

import java.net.URL

import org.joda.time.DateTime

class CalendarEvent(
        val id: String,
        val title: String,
        val organizer: String?,
        val allDay: Boolean,
        val notes: String?,
        val location: String?,
        val startDate: DateTime,
        val endDate: DateTime,
        val url: URL?,
        val cancelled: Boolean)
