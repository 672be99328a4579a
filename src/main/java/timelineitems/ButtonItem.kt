/*
 * A full-width timeline button row, converted to its slice view model for the adapter.
 */
package timelineitems

import icons.TimelineIcon
import timeline.SingleButtonViewModel

/** A full-width button row of the timeline. */
data class ButtonItem(val icon: TimelineIcon, val action: Action, val text: String) : TimelineListItem() {
    override val presentationId: String get() = "SingleButton"

    /**
     * Maps by constant name; valueOf throws if ButtonAction has none matching.
     */
    override fun toSliceViewModel() =
        SingleButtonViewModel(icon.analyticsModel, SingleButtonViewModel.ButtonAction.valueOf(action.name), text)

    enum class Action { ShowMoreHistory }
}
