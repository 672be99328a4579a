/*
 * Turns one Google Calendar event response into a CalendarEventEnterpriseModel, or into null when
 * the event cannot be used. The instance map simply delegates to the companion's toCalendarEvent,
 * so code without an injected mapper can use the same conversion. Cancelled events are dropped.
 * Events are also dropped unless they have both all-day dates or a timed start and end with their
 * time zones. Timed values win over all-day dates, and an unparsable link becomes a null URL
 * instead of failing the event.
 */
package app.calendar2

import app.calendar.google2.GoogleCalendarResponse
import com.ixsatix.travel.enterprise.model.CalendarEventEnterpriseModel
import mapping2.Mapper
import org.joda.time.DateTime
import java.net.MalformedURLException
import java.net.URL
import java.util.Locale
import javax.inject.Inject

class CalendarEventMapper @Inject constructor() : Mapper<GoogleCalendarResponse.GoogleCalendarEvent, CalendarEventEnterpriseModel?> {
    /**
     * Bundles parsed start and end with the all-day flag, so the timed and all-day branches below
     * produce one shape.
     */
    data class GoogleEventDate(val startDate: DateTime, val endDate: DateTime, val isAllDayEvent: Boolean)

    override fun map(remoteModel: GoogleCalendarResponse.GoogleCalendarEvent): CalendarEventEnterpriseModel? {
        return toCalendarEvent(remoteModel)
    }

    companion object {
        fun toCalendarEvent(remoteModel: GoogleCalendarResponse.GoogleCalendarEvent): CalendarEventEnterpriseModel? {
            // Lowercasing with Locale.ROOT makes "CANCELLED" or "Cancelled" match the same way on
            // any device locale.
            val status = remoteModel.status.lowercase(Locale.ROOT)
            if (status == "cancelled") {
                // The event is cancelled, skip the mapping
                return null
            }

            val startTime = remoteModel.start
            val endTime = remoteModel.end
            // if it's non all-day event, date is null and dateTime is set
            if ((startTime.date == null || endTime.date == null) &&
                (startTime.dateTime == null || startTime.timeZone.isNullOrEmpty() ||
                        endTime.dateTime == null || endTime.timeZone.isNullOrEmpty())) {
                // An event passes only with both dates, or with both dateTimes plus non-empty time
                // zones; for example, a null start.date with a dateTime but an empty
                // start.timeZone returns null.
                return null
            }

            val startTimeString = startTime.dateTime
            val dateTimes = if (!startTimeString.isNullOrEmpty() && !endTime.dateTime.isNullOrEmpty()) {
                // Joda parses the ISO strings directly; the time zone fields are only checked
                // above and are not passed into this parse.
                GoogleEventDate(DateTime(startTimeString), DateTime(endTime.dateTime), false)
            } else {
                GoogleEventDate(DateTime(startTime.date), DateTime(endTime.date), true)
            }
            val id = remoteModel.id
            val name = remoteModel.summary
            val organizer = remoteModel.organizer.email
            val description = remoteModel.description
            val location = remoteModel.location
            // A missing or malformed link yields a null URL, so the rest of the event still maps.
            val url = if (remoteModel.htmlLink.isNullOrEmpty()) {
                null
            } else {
                try {
                    URL(remoteModel.htmlLink)
                } catch (e: MalformedURLException) {
                    null
                }
            }
            return CalendarEventEnterpriseModel(id, name, organizer, dateTimes.isAllDayEvent, description, location, dateTimes.startDate, dateTimes.endDate, url)
        }
    }
}
