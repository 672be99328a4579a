/*
 * After a calendar-account refresh, whether it completes or fails, loads calendar events with null
 * params and sends them to CalendarPresenterImpl.displayEvents.
 */
package addmeeting.presenter

import io.reactivex.observers.DisposableCompletableObserver

class CalendarRefreshObserver(private val presenter: CalendarPresenterImpl) : DisposableCompletableObserver() {

    override fun onComplete() {
        presenter.subscriber.execute(CalendarEventsObserver(presenter) { presenter.displayEvents(it) }, null)
    }

    override fun onError(error: Throwable) {
        presenter.subscriber.execute(CalendarEventsObserver(presenter) { presenter.displayEvents(it) }, null)
    }
}
