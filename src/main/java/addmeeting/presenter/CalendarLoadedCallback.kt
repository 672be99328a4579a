/*
 * Function object that forwards a loaded event list to CalendarPresenterImpl.displayEvents, in the
 * shape CalendarEventsObserver expects for onResult.
 */
package addmeeting.presenter

import calendar.presentation2.CalendarEventPresentationModel

class CalendarLoadedCallback(private val presenter: CalendarPresenterImpl) : (List<CalendarEventPresentationModel>) -> Unit {

    override fun invoke(events: List<CalendarEventPresentationModel>) {
        presenter.displayEvents(events)
    }
}
