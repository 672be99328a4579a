/*
 * Stores a successful result as the presenter's upcoming trip items, then re-emits the timeline;
 * errors are only logged.
 */
package app.timeline

import logging.Logger
import observers.SingleObserver
import app.trip.timeline.TimelineItem

class EventsSubscriber(val presenter: TimelinePresenter) : SingleObserver<Any>() {
    override fun onError(e: Throwable) {
        Logger.logThrowable(e)
    }

    override fun onSuccess(events: Any) {
        presenter.upcomingTripItems = events as List<TimelineItem>
        presenter.emitTimelineItems()
    }
}
