/*
 * Handles the result of the upcoming-timeline load. On success it stores the entities, emits
 * timeline items and starts loading flight items. On either outcome it removes upcomingRequest
 * from pendingRequests and reports whether any requests are still pending.
 */
package app.timeline

import logging.Logger
import io.reactivex.observers.DisposableSingleObserver
class TimelineItemsSingleObserver(private val owner: TimelinePresenter) : DisposableSingleObserver<Any>() {

    override fun onError(e: Throwable) {
        callTimelinePresenterOnError(owner, e)
    }

    override fun onSuccess(result: Any) {
        // Unchecked cast: a non-List result throws ClassCastException here, and a List holding
        // other types is only caught later, when its elements are used.
        callTimelinePresenterOnSuccess(owner, result as List<TimelineEntity>)
    }

    private fun callTimelinePresenterOnError(receiver: TimelinePresenter, error: Throwable) {
        Logger.e(error)
        receiver.pendingRequests.remove(receiver.upcomingRequest)
        receiver.onLoadingFinished(receiver.pendingRequests.isEmpty())
    }

    private fun callTimelinePresenterOnSuccess(receiver: TimelinePresenter, existingTimelineItems: List<TimelineEntity>) {
        receiver.upcomingTripItems = existingTimelineItems
        receiver.emitTimelineItems()
        receiver.loadFlightItems(existingTimelineItems)
        // This removal comes after the follow-up calls, and onLoadingFinished then gets true only
        // if no other request is still pending.
        receiver.pendingRequests.remove(receiver.upcomingRequest)
        receiver.onLoadingFinished(receiver.pendingRequests.isEmpty())
    }
}
