package app.cards

import android.view.View
import timeline.TimelineSliceSpacingViewModel

class EmptyCardViewHolder(containerView: View) : app.cards.BaseCardViewHolder<TimelineSliceSpacingViewModel>(containerView) {
    /**
     * There is no super call, so spacing rows get no card background.
     */
    override fun bindItem(viewModel: TimelineSliceSpacingViewModel) {
        // Spacing rows have no content to bind.
    }
}
