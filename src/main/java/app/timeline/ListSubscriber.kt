/*
 * Stores a successful result as the presenter's past trip items and re-emits the timeline; errors
 * are only logged.
 */
package app.timeline

import logging.Logger
import observers.SingleObserver
import app.trip.timeline.TimelineItem

class ListSubscriber(val presenter: TimelinePresenter) : SingleObserver<Any>() {
    override fun onError(e: Throwable) {
        Logger.logThrowable(e)
    }
    override fun onSuccess(trips: Any) {
        presenter.pastTripItems = trips as List<TimelineItem>
        presenter.emitTimelineItems()
    }
}
