/*
 * A single-column slice of text. It is not full width, since it inherits BaseSliceViewModel.
 * Because its id includes columnSliceType, columns of different card types get different ids.
 */
package timeline

import app.ixrelix.IxreLixModel

data class TimelineSliceSingleColumnViewModel(
    override val presentationId: String,
    override val analyticsModel: IxreLixModel,
    val columnSliceType: TimelineCardType,
    val content: CharSequence
) : BaseSliceViewModel() {

    override val uniqueId get() = presentationId + type + columnSliceType

    override val type: TimelineSliceType
        get() = TimelineSliceType.SingleColumn
}
