package timelineitems

import timeline.TimelineSliceInvisibleViewModel

/** The empty first row that keeps the list below the header; an enabled one is sticky. */
data class InvisibleSlice(override val presentationId: String, val isEnabled: Boolean) : TimelineListItem() {
    override fun toSliceViewModel() = TimelineSliceInvisibleViewModel(presentationId, isEnabled)
}
