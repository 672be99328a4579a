package addmeeting.presenter

import calendar.presentation2.CalendarEventPresentationModel
import calendar4.CalendarEvent
import org.joda.time.DateTimeZone
import javax.inject.Inject

/**
 * Maps a calendar event to the row shown in the calendar list; the local times are the event's
 * times in the device's zone.
 */
class CalendarEventPresentationModelMapper @Inject constructor() {
    fun toPresentation(event: CalendarEvent): CalendarEventPresentationModel = with(event) {
        val zone = DateTimeZone.getDefault()
        CalendarEventPresentationModel(externalId, title, organizer, isAllDay, summary, location, start, end,
            start.toDateTime(zone), end.toDateTime(zone), url, alreadyAdded)
    }
}
