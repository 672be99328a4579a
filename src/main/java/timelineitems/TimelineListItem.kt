package timelineitems

import timeline.TimelineSliceViewModel

/**
 * A row that the timeline screen builds itself (empty states and buttons). The timeline adapter
 * shows it as the slice view model that toSliceViewModel returns.
 */
abstract class TimelineListItem {
    abstract val presentationId: String

    abstract fun toSliceViewModel(): TimelineSliceViewModel
}
