package app.cards

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import timeline.TimelineSliceRoundedFooterViewModel
import timeline.TimelineSliceViewModel

/**
 * Binds no data; the item is only checked to be a footer model.
 */
@StabilityInferred(parameters = 1)
class EmptyCardHolder(containerView: View) : BaseCardViewHolder<TimelineSliceRoundedFooterViewModel>(containerView) {

    /**
     * The cast throws ClassCastException unless the item is a rounded footer model. Nothing else
     * is bound.
     */
    override fun bind(item: TimelineSliceViewModel) {
        bindItem(item as TimelineSliceRoundedFooterViewModel)
    }

    override fun bindItem(item: TimelineSliceRoundedFooterViewModel) {
    }
}
