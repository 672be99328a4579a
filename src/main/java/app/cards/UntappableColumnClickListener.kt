package app.cards

import android.view.View
import app.timeline4.TimelineEvent
import timeline.TimelineSliceDualColumnViewModel

/**
 * The dual-column branch (kind 3) of the R8-merged app.isos.ItemClickListener, the only one
 * ActionCardHolder uses: the slice has no action, so a tap only records an untappable tap.
 */
internal class UntappableColumnClickListener(
    @Suppress("unused") private val kind: Int,
    private val owner: ActionCardHolder,
    private val data: TimelineSliceDualColumnViewModel
) : View.OnClickListener {
    override fun onClick(view: View) {
        owner.tracker.onResultReceived(
            TimelineEvent.ActionableEvent.TimelineUntappableTapped(
                data.analyticsModel.timelineItemType,
                data.analyticsModel.isUpcoming
            )
        )
    }
}
