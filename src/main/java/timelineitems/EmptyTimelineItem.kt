package timelineitems

import icons.TimelineIcon
import timeline.TimelineSliceEmptyUpcomingViewModel
import timeline.TimelineSliceEmptyUpcomingViewModel.ButtonViewModel

/** The welcome card of an empty upcoming timeline, with its shortcut buttons. */
data class EmptyTimelineItem(
    override val presentationId: String,
    val icon: TimelineIcon,
    val title: String,
    val buttons: List<ButtonViewModel>,
    /** Passed on as the slice's count (EmptyTimelineHandler passes the header offset there). */
    val count: Int
) : TimelineListItem() {
    override fun toSliceViewModel() =
        TimelineSliceEmptyUpcomingViewModel(presentationId, icon.analyticsModel, title, buttons, count)
}
