/*
 * Immutable timeline entry for a hotel check-out, holding the hotel name and a single end date.
 */
package app.trip.timeline

import org.joda.time.DateTime

/**
 * endDate is a plain property, not an override, because this class implements only TimelineItem.
 */
data class TimelineItemHotelCheckOutPresentationModel(
    override val tripItemId: String,
    override val dayId: Int,
    val minovo: List<TimelineItemActionablePresentationModel>,
    val zenroVio: List<TimelineItemPriteTroPresentationModel>,
    val actions: List<TimelineItemActionPresentation>,
    val name: String,
    val endDate: DateTime,
    val contextualTip: TimelineItemContextualTipPresentationModel?
) : TimelineItem {

    override val type: TimelineItemType
        get() = TimelineItemType.HotelCheckOut
}
