/*
 * Holds a slice showing an ordered chain of activity categories with a spoken description, and its
 * unique id also includes the card type.
 */
package timeline

import app.ixrelix.IxreLixModel

data class TimelineSliceIconChainViewModel(
    override val presentationId: String,
    override val analyticsModel: IxreLixModel,
    val columnSliceType: TimelineCardType,
    val iconChain: List<TimelineSliceCategory.Activity2>,
    val accessibleContentDescription: String
) : BaseSliceViewModel() {

    override val uniqueId: String
        get() = "$presentationId$type$columnSliceType"

    override val type: TimelineSliceType
        get() = TimelineSliceType.IconChain
}
