/*
 * Keeps the presenter's trip selection in step with the scrolled timeline list. After each scroll
 * it picks the fully visible item at one edge of the list and hands that item's presentation id to
 * scrollToTripSelection.
 */
package app.timeline2

import androidx.recyclerview.widget.RecyclerView
import app.timeline.TimelinePresenter
import app.timeline.getAdapter
import com.ixsatix.travel.mobileui.timeline.getLayoutManager
import com.ixsatix.travel.mobileui.timeline.TimelineActivity

class TripSelectionScrollListener(
    private val activity: TimelineActivity
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // canScrollVertically(1) is false once the list can no longer move down. There the last
        // fully visible item is used; anywhere else, the first.
        val reachedEnd = !recyclerView.canScrollVertically(1)

        if (reachedEnd) {
            val lastCompletelyVisibleItemPosition = activity
                .getLayoutManager()
                .findLastCompletelyVisibleItemPosition()

            // A position of -1, when no item is fully visible, or an item without a presentation
            // id, leaves the selection unchanged. Every scroll event repeats this, so the same id
            // may be sent many times.
            activity.getAdapter().items
                .getOrNull(lastCompletelyVisibleItemPosition)
                ?.presentationId
                ?.let { presentationId ->
                    (activity.getPresenter() as TimelinePresenter).scrollToTripSelection(
                        tripId = presentationId
                    )
                }
        } else {
            val firstCompletelyVisibleItemPosition = activity
                .getLayoutManager()
                .findFirstCompletelyVisibleItemPosition()

            activity.getAdapter().items
                .getOrNull(firstCompletelyVisibleItemPosition)
                ?.presentationId
                ?.let { presentationId ->
                    (activity.getPresenter() as TimelinePresenter).scrollToTripSelection(
                        tripId = presentationId
                    )
                }
        }
    }
}
