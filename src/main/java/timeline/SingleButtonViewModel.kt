/*
 * A timeline slice holding one button, with an optional label and the action it triggers;
 * ShowMoreHistory is that action's only value.
 */
package timeline

import app.ixrelix.IxreLixModel

class SingleButtonViewModel(
    override val analyticsModel: IxreLixModel,
    val actionId: ButtonAction,
    val label: String?
) : TimelineSliceViewModel(false) {

    override val presentationId = "SingleButton"

    /**
     * Because this id depends only on the action, two buttons with the same action share an id.
     */
    override val uniqueId get() = presentationId + type + actionId

    override val type: TimelineSliceType
        get() = TimelineSliceType.SingleButton

    enum class ButtonAction {
        ShowMoreHistory
    }
}
