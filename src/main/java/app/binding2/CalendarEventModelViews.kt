package app.binding2

import calendar.presentation2.CalendarEventPresentationModel
import org.joda.time.DateTime

// What the calendar event row reads from its model.
internal val CalendarEventPresentationModel.allDay: Boolean get() = isAllDay
internal val CalendarEventPresentationModel.start: DateTime get() = startDate
internal val CalendarEventPresentationModel.end: DateTime get() = endDate

/** An event already on the timeline is drawn dimmed. */
internal val CalendarEventPresentationModel.dimmed: Boolean get() = alreadyAddedToTimeline
