/*
 * Holds the data for a meeting entry on a trip timeline: its required start and end times, all-day
 * flag, optional address and contextual tip, and the action and item lists shown with it.
 */
package app.trip.timeline

import app.flight.model.AddressPresentationModel
import org.joda.time.DateTime

data class TimelineItemMeetingPresentationModel(
   override val tripItemId: String,
   override val dayId: Int,
   val minovo: List<TimelineItemActionablePresentationModel>,
   val zenroVio: List<TimelineItemPriteTroPresentationModel>,
   val actions: List<TimelineItemActionPresentation>,
   val title: String,
   override val startDate: DateTime,
   override val endDate: DateTime,
   val isAllDay: Boolean,
   val address: AddressPresentationModel?,
   val contextualTip: TimelineItemContextualTipPresentationModel?
): TimelineItem, DatedItem {
    override val type get() = TimelineItemType.Meeting
    /**
     * Computed on each read, so the uid follows the current tripItemId and dayId plus the fixed
     * label "Meeting".
     */
    override val uid get() = TimelineItem.UidHelper.buildUid(this)
}
