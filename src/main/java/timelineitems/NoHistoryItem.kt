package timelineitems

import icons.TimelineIcon
import timeline.TimelineSliceEmptyHistoryViewModel

/** The "no history" message of an empty past timeline. */
data class NoHistoryItem(val icon: TimelineIcon, val text: String) : TimelineListItem() {
    override val presentationId: String get() = "EmptyHistoryTimeline"

    override fun toSliceViewModel() = TimelineSliceEmptyHistoryViewModel(icon.analyticsModel, text)
}
