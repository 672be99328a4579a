package addmeeting.presenter

/** The calendar screen's events use case, under the name its presenter uses. */
typealias GetCalendarEventsUseCase = app.calendar.accounts.CalendarEventsUseCase
