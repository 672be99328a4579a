/*
 * Shows the DateTime in the second slot of a successful Pair as the last-updated time on the
 * timeline; errors are passed to Logger.e and nothing else.
 */
package app.timeline

import logging.Logger
import io.reactivex.observers.DisposableSingleObserver
import com.ixsatix.travel.mobileui.timeline.TimelineActivity
import org.joda.time.DateTime

class ScrollToTimeObserver(private val owner: TimelinePresenter) : DisposableSingleObserver<Any>() {

    override fun onError(throwable: Throwable) {
        Logger.e(throwable)
    }

    override fun onSuccess(result: Any) {
        // Throws if the result is not a Pair; the second element must be a DateTime and
        // timelineView a TimelineActivity, and the first element is never read.
        callScrollToTimeObserverOnSuccess(owner, result as Pair<*, *>)
    }

    private fun callScrollToTimeObserverOnSuccess(owner: TimelinePresenter, result: Pair<*, *>) {
        return (owner.timelineView as TimelineActivity)
            .showLastUpdated(result.second as DateTime)
    }
}
