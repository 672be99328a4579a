/*
 * Shows the second element of a successful Pair result as the timeline's last-updated time;
 * failures are only logged.
 */
package app.timeline

import logging.Logger
import io.reactivex.observers.DisposableSingleObserver
import com.ixsatix.travel.mobileui.timeline.TimelineActivity
import org.joda.time.DateTime

class JumpToTimeObserver(private val owner: TimelinePresenter) : DisposableSingleObserver<Any>() {

    override fun onError(throwable: Throwable) {
        Logger.e(throwable)
    }

    override fun onSuccess(result: Any) {
        // The value must be a Pair whose second element is a DateTime, and timelineView must be a
        // TimelineActivity, or a cast throws; the first element is ignored.
        callJumpToTimeObserverOnSuccess(owner, result as Pair<*, *>)
    }

    private fun callJumpToTimeObserverOnSuccess(receiver: TimelinePresenter, result: Pair<*, *>) {
        return (receiver.timelineView as TimelineActivity)
            .showLastUpdated(result.second as DateTime)
    }
}
