/*
 * Holds the trip entries of a navigation slice, each with its own presentationId, category, marker
 * shape, optional phase and accessibility label.
 */
package timeline

import app.ixrelix.IxreLixModel
import app.timeline3.TripPhase

data class TimelineSliceNavigationViewModel(
    override val presentationId: String,
    override val analyticsModel: IxreLixModel,
    val tripItems: List<TripItem>
) : TimelineSliceViewModel(false) {
    /**
     * Depends only on presentationId and type, not on tripItems.
     */
    override val uniqueId: String get() = presentationId + type
    override val type get() = TimelineSliceType.Navigation

    data class TripItem(
        val presentationId: String,
        val itemType: TimelineSliceCategory,
        val iconType: MarkerShape,
        val subItemType: TripPhase?,
        val accessibleContentDescription: String
    ) {
        /** An entry under TripTimelineMapper's names: the item's uid, category icon, marker, phase and spoken label. */
        companion object {
            /**
             * Passes its arguments, in order, to the primary constructor.
             */
            operator fun invoke(uid: String, icon: TimelineSliceCategory, shape: MarkerShape, phase: TripPhase?, label: String) =
                TripItem(uid, icon, shape, phase, label)
        }
    }
}
