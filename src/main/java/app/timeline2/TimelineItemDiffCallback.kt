/*
 * Lets DiffUtil work out minimal updates for timeline slices: uniqueId decides whether two entries
 * are the same slice, and full equality decides whether it must be rebound.
 */
package app.timeline2

import androidx.recyclerview.widget.DiffUtil
import timeline.TimelineSliceViewModel

/**
 * DiffUtil.ItemCallback for TimelineSliceViewModel items.
 */
class TimelineItemDiffCallback : DiffUtil.ItemCallback<TimelineSliceViewModel>() {
    override fun areItemsTheSame(oldItem: TimelineSliceViewModel, newItem: TimelineSliceViewModel): Boolean {
        return oldItem.uniqueId == newItem.uniqueId
    }

    override fun areContentsTheSame(oldItem: TimelineSliceViewModel, newItem: TimelineSliceViewModel): Boolean {
        return oldItem == newItem
    }
}
