/*
 * Holds the data for a place entry on a trip timeline, where the caller supplies the Place type
 * and so also the place category.
 */
package app.trip.timeline

import app.flight.model.AddressPresentationModel
import org.joda.time.DateTime
import org.joda.time.Duration

data class TimelineItemPlacePresentationModel(
   override val tripItemId: String,
   override val type: TimelineItemType.Place,
   override val dayId: Int,
   val minovo: List<TimelineItemActionablePresentationModel>,
   val zenroVio: List<TimelineItemPriteTroPresentationModel>,
   override val startDate: DateTime,
   override val endDate: DateTime,
   val actions: List<TimelineItemActionPresentation>,
   val duration: Duration,
   val name: String,
   val address: AddressPresentationModel?,
   val contextualTip: TimelineItemContextualTipPresentationModel?
): TimelineItem, DatedItem {
    /**
     * The uid ends with the category label from getDisplayName, so tripItemId "t1", dayId 2 and a
     * CustomCategory named "Spa" give "t12Spa".
     */
    override val uid get() = TimelineItem.UidHelper.buildUid(this)
}
