/*
 * Holds the data for an office entry on a trip timeline: its start and end times, a separately
 * supplied duration, a name, an optional category, address and tip, and its lists.
 */
package app.trip.timeline

import app.flight.model.AddressPresentationModel
import org.joda.time.DateTime
import org.joda.time.Duration

data class TimelineItemOfficePresentationModel(
   override val tripItemId: String,
   override val dayId: Int,
   val minovo: List<TimelineItemActionablePresentationModel>,
   val zenroVio: List<TimelineItemPriteTroPresentationModel>,
   override val startDate: DateTime,
   override val endDate: DateTime,
   val actions: List<TimelineItemActionPresentation>,
   val duration: Duration,
   val name: String,
   val category: String?,
   val address: AddressPresentationModel?,
   val contextualTip: TimelineItemContextualTipPresentationModel?
): TimelineItem, DatedItem {
    /**
     * The type is fixed here, so every office uid ends in "Office"; the category field does not
     * affect it.
     */
    override val type get() = TimelineItemType.Office
    override val uid get() = TimelineItem.UidHelper.buildUid(this)
}
