package addmeeting.presenter

import calendar.presentation2.AddMeetingPresentationModel
import calendar4.CalendarEvent
import org.joda.time.DateTime

// The calendar screen reads calendar4.CalendarEvent under the names CalendarEventsUseCase fills
// it with (id, title, organizer, isAllDay, summary, location, start, end, url, alreadyAdded).
val CalendarEvent.externalId: String get() = id
val CalendarEvent.isAllDay: Boolean get() = allDay
val CalendarEvent.summary: String? get() = notes
val CalendarEvent.start: DateTime get() = startDate
val CalendarEvent.end: DateTime get() = endDate
val CalendarEvent.alreadyAdded: Boolean get() = cancelled

// The meeting form model under the names the add-meeting presenter and its observers use.
val AddMeetingPresentationModel.externalId: String get() = id
var AddMeetingPresentationModel.start: DateTime
    get() = startDate
    set(value) { startDate = value }
var AddMeetingPresentationModel.end: DateTime
    get() = endDate
    set(value) { endDate = value }

/** Start of a calendar row, by which the calendar list groups its days. */
val calendar.presentation2.CalendarEventPresentationModel.start: DateTime get() = startDate

// The meeting screen reads the meeting's times, in its place's zone once TimeZoneObserver has found it, under these names.
val AddMeetingPresentationModel.localStart: DateTime get() = startDate
val AddMeetingPresentationModel.localEnd: DateTime get() = endDate

/** The last known location, asked for once the location permission is granted. */
fun location2.GetLastLocationUseCase.getCurrentLocation(
    observer: io.reactivex.observers.DisposableSingleObserver<app.model.CoordinateApplicationModel>, params: Unit?
) = execute(observer, params)
