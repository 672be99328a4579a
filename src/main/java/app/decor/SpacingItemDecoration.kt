/*
 * Adds horizontal spacing only at the outer ends of a RecyclerView list: before the first item and
 * after the last.
 */
package app.decor

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        when {
            parent.getChildAdapterPosition(view) == 0                            -> outRect.left = spacing
            // Needs more than one item, so a single item gets only left spacing.
            parent.adapter?.itemCount?.let {
                parent.getChildAdapterPosition(view) == it - 1 && it > 1
            } == true -> outRect.right = spacing
        }
    }
}
