/*
 * Holds the data for an icon slice: a category, a marker shape, an optional trip phase and up to
 * three rows of text.
 */
package timeline

import app.timeline3.TripPhase
import app.ixrelix.IxreLixModel

data class TimelineSliceIconViewModel(
    override val presentationId: String,
    override val analyticsModel: IxreLixModel,
    val applicationId: String,
    val itemType: TimelineSliceCategory,
    val iconType: MarkerShape,
    val subItemType: TripPhase? = null,
    val firstRow: CharSequence?,
    val secondRow: String,
    val thirdRow: CharSequence? = null
) : BaseSliceViewModel() {
    /**
     * Appending the type keeps this id apart from other slice kinds built from the same
     * presentationId.
     */
    override val uniqueId: String get() = presentationId + type
    override val type get() = TimelineSliceType.IconType
}
