/*
 * Groups actionable cards into one timeline slice, with an expanded flag.
 */
package timeline

import app.ixrelix.IxreLixModel

data class TimelineSliceMinovoViewModel(
    override val presentationId: String,
    override val analyticsModel: IxreLixModel,
    val actionableCardViewModels: List<TimelineActionableCardViewModel>,
    val isExpanded: Boolean,
) : TimelineSliceViewModel(false) {
    /**
     * Uses presentationId alone, without the type name appended.
     */
    override val uniqueId: String
        get() = presentationId

    override val type: TimelineSliceType
        get() = TimelineSliceType.Minovo
}
