package app.timeline

import com.ixsatix.travel.mobileui.timeline.TimelineActivity
import org.joda.time.DateTime

class JumpToTimeObserver(private val owner: TimelinePresenter) : st.e<Any>() {

    override fun onError(throwable: Throwable) {
        qv.a_2.c(throwable)
    }

    override fun onSuccess(result: Any) {
        callJumpToTimeObserverOnSuccess(owner, result as Pair<*, *>)
    }

    /**
     * Only the second element is used, and it must be a DateTime; the first element is ignored.
     */
    private fun callJumpToTimeObserverOnSuccess(receiver: TimelinePresenter, result: Pair<*, *>) {
        return (receiver.timelineView as TimelineActivity)
            .showLastUpdated(result.second as DateTime)
    }
}
