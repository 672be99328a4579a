/*
 * Smooth-scrolls to a position, snapping with NO_POSITION (-1, equal to SNAP_TO_START); it does
 * nothing without a layout manager.
 */
package app.extensions

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.smoothScrollToPosition(position: Int) {
    SnapPreferenceScroller(RecyclerView.NO_POSITION, context).apply {
        targetPosition = position
        this@smoothScrollToPosition.layoutManager?.startSmoothScroll(this)
    }
}
