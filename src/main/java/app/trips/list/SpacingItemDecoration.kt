/*
 * Gives every RecyclerView item a left offset of spacing pixels, and the closing item of a
 * multi-item list a right offset as well, so the row also ends with a gap.
 */
package app.trips.list

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(
    val spacing: Int,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val childAdapterPosition = parent.getChildAdapterPosition(view)
        // Position 0 returns early with left spacing only, so a one-item list never reaches the
        // last-item branch.
        if (childAdapterPosition == 0) {
            outRect.left = spacing
            return
        }
        val adapter = parent.adapter
        // Last means position itemCount - 1, e.g. in a three-item list only position 2; with no
        // adapter no item counts as last.
        val isLastItem = (adapter != null) && (parent.getChildAdapterPosition(view) == adapter.itemCount - 1)
        if (isLastItem) {
            val adapter2 = parent.adapter
            val hasMultipleItems = adapter2 != null && adapter2.itemCount > 1
            // The last item of a list with more than one item is spaced on both sides
            if (hasMultipleItems) {
                outRect.right = spacing
                outRect.left = spacing
                return
            }
        }
        outRect.left = spacing
    }
}
