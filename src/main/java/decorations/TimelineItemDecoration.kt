/*
 * Decides each row's bottom gap from the adapter's item list at that row's position.
 */
package decorations

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import timeline.TimelineSliceInvisibleViewModel
import timelineui.TimelineAdapter

/** Spaces the timeline's full-width rows apart; the invisible top slice gets no space. */
class TimelineItemDecoration(private val adapter: TimelineAdapter) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view being removed or not yet bound has NO_POSITION. Such a view, or a position past
        // the list, gets no gap instead of an index error.
        if (position == RecyclerView.NO_POSITION || position >= adapter.items.size) return
        if (adapter.items[position] is TimelineSliceInvisibleViewModel) return
        // Converts 4 dp to pixels. For example, density 2.5 gives 10 px; density 1.3 gives 5.2,
        // which toInt truncates to 5.
        outRect.bottom = (4 * view.resources.displayMetrics.density).toInt()
    }
}
