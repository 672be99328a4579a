/*
 * Immutable timeline entry for a hotel check-in, with the hotel name, an optional address, the
 * number of nights, a date range, and optional emission and tip data.
 */
package app.trip.timeline

import app.flight.model.AddressPresentationModel
import app.flight.model.CarbonEmissionPresentationModel
import org.joda.time.DateTime

/**
 * Unlike the check-out and stay models, this one also implements DatedItem, so startDate and
 * endDate are overrides.
 */
data class TimelineItemHotelCheckInPresentationModel(
    override val tripItemId: String,
    override val dayId: Int,
    val timelineItemId: String,
    val minovo: List<TimelineItemActionablePresentationModel>,
    val zenroVio: List<TimelineItemPriteTroPresentationModel>,
    val actions: List<TimelineItemActionPresentation>,
    val name: String,
    val address: AddressPresentationModel?,
    val nights: Int,
    override val startDate: DateTime,
    override val endDate: DateTime,
    val carbonEmission: CarbonEmissionPresentationModel?,
    val contextualTip: TimelineItemContextualTipPresentationModel?
) : TimelineItem, DatedItem {

    /**
     * Computed on each access, so it is the same for every instance.
     */
    override val type: TimelineItemType
        get() = TimelineItemType.HotelCheckIn
}
