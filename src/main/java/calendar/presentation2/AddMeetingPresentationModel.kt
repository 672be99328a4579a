/*
 * Holds the editable state of a calendar event being added as a meeting.
 */
package calendar.presentation2

import app.flight.model.AddressPresentationModel
import app.flight.model.CoordinatePresentationModel
import java.net.URL
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * Location, dates, time zone, coordinate and address are vars, and the data class hashCode covers
 * them. Mutating one changes the hash, which breaks lookups while an instance is a key in a hash
 * set or map.
 */
data class AddMeetingPresentationModel(

    val id: String,

    // event details

    val title: String,
    val organizer: String?,
    val isAllDay: Boolean,
    val summary: String?,
    var location: String?,
    var startDate: DateTime,
    var endDate: DateTime,
    var timeZone: DateTimeZone? = null,

    val localStartDate: DateTime,
    val localEndDate: DateTime,
    val url: URL?,

    val alreadyAddedToTimeline: Boolean,
    var coordinate: CoordinatePresentationModel? = null,
    var address: AddressPresentationModel? = null
)
