/*
 * Holds a read-only calendar event for display.
 */
package calendar.presentation2

import java.net.URL
import org.joda.time.DateTime

/**
 * All fields are vals. Unlike the meeting model, the local start and end dates are nullable.
 */
data class CalendarEventPresentationModel(

    val id: String,

    // event details

    val title: String,
    val organizer: String?,
    val isAllDay: Boolean,
    val summary: String?,
    val location: String?,
    val startDate: DateTime,
    val endDate: DateTime,

    val localStartDate: DateTime?,
    val localEndDate: DateTime?,
    val url: URL?,

    val alreadyAddedToTimeline: Boolean
)
