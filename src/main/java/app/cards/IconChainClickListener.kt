package app.cards

import android.view.View
import timeline.TimelineSliceIconChainViewModel

/**
 * The icon-chain branch (kind 2) of the R8-merged click listener app.summary.MultiClickListener,
 * which TransportIconHolder sets on its row: a tap on the untappable icon chain is only reported,
 * as TimelineUntappableTapped with the slice's item type and upcoming flag (as the image-only
 * holder's tap in w7.MultiClickListener).
 */
class IconChainClickListener(
    @Suppress("unused") private val kind: Int,
    @Suppress("unused") private val holder: TransportIconHolder,
    private val slice: TimelineSliceIconChainViewModel
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val data = slice.analyticsModel
        app.shared.SharedHolder.instance?.onResultReceived(
            app.timeline4.TimelineEvent.ActionableEvent.TimelineUntappableTapped(data.timelineItemType, data.isUpcoming)
        )
    }
}
