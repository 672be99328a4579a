/*
 * Applies the place's time zone to the add-meeting model: it stores the zone, expresses start and
 * end in it and re-renders. On failure it re-renders the model unchanged.
 */
package addmeeting.presenter

import io.reactivex.observers.DisposableSingleObserver
import org.joda.time.DateTimeZone

class TimeZoneObserver(private val presenter: AddMeetingPresenterImpl) : DisposableSingleObserver<DateTimeZone>() {

    override fun onError(e: Throwable) {
        presenter.view.renderModel(presenter.model)
    }

    override fun onSuccess(timezone: DateTimeZone) {
        val myTimezone = timezone as DateTimeZone
        presenter.model.timeZone = myTimezone
        // toDateTime keeps the instant, so 09:00 UTC becomes 11:00 in a UTC+2 zone; only the
        // wall-clock time changes.
        val start = presenter.model.start.toDateTime(myTimezone)
        val end = presenter.model.end.toDateTime(presenter.model.timeZone)
        presenter.model.start = start
        presenter.model.end = end
        presenter.view.renderModel(presenter.model)
    }
}
