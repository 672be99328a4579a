/*
 * Passes a successful item list to the presenter's groupByTripItemId and then re-emits the
 * timeline; errors are only logged.
 */
package app.timeline

import logging.Logger
import observers.SingleObserver
import app.trip.items.TripItem

class ItemsSubscriber(val presenter: TimelinePresenter) : SingleObserver<Any>() {
    override fun onError(e: Throwable) {
        Logger.logThrowable(e)
    }

    override fun onSuccess(items: Any) {
        presenter.groupByTripItemId(items as List<TripItem>)
        presenter.emitTimelineItems()
    }
}
