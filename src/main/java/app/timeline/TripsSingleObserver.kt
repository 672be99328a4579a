/*
 * Handles the full-history trips result for the timeline presenter. On success it stores the list,
 * re-emits timeline items and loads flights for its TimelineEntity entries. On success or error it
 * then removes the full-history use case from the pending requests and reports whether none
 * remain.
 */
package app.timeline

import io.reactivex.observers.DisposableSingleObserver
import logging.Logger

class TripsSingleObserver(val presenter: TimelinePresenter) : DisposableSingleObserver<Any>() {
    override fun onError(error: Throwable) {
        Logger.e(error)
        presenter.pendingRequests.remove(presenter.fullHistoryUseCase)
        presenter.onLoadingFinished(presenter.pendingRequests.isEmpty())
    }

    override fun onSuccess(t: Any) {
        val list = t as List<*>
        presenter.pastTripItems = list
        presenter.emitTimelineItems()
        presenter.loadFlightItems(list.filterIsInstance<TimelineEntity>())
        val pendingRequests = presenter.pendingRequests
        pendingRequests.remove(presenter.fullHistoryUseCase)
        val isEmpty = pendingRequests.isEmpty()
        presenter.onLoadingFinished(isEmpty)
    }
}
