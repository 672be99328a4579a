package timelineui

import androidx.recyclerview.widget.RecyclerView
import com.ixsatix.travel.mobileui.timeline.TimelineActivity

/**
 * Keeps the timeline header either fully shown or fully scrolled away: when the list stops with
 * the header partly visible, it settles to the nearer of the two.
 */
class TimelineHeaderScrollListener(private val activity: TimelineActivity) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        val header = activity.timelineHeaderHeight
        val offset = recyclerView.computeVerticalScrollOffset()
        if (offset <= 0 || offset >= header) return
        if (offset < header / 2) recyclerView.smoothScrollBy(0, -offset)
        else if (recyclerView.canScrollVertically(1)) recyclerView.smoothScrollBy(0, header - offset)
    }
}
