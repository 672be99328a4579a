/*
 * Carries display data for a car service ride on a trip timeline, spanning startDate to endDate
 * through HasStartAndEndDate, with an optional address, airport name and airport code for both
 * pick-up and drop-off.
 */
package app.trip.timeline

import app.flight.model.AddressPresentationModel
import org.joda.time.DateTime
import org.joda.time.Duration

/**
 * Duration is passed in rather than computed from startDate and endDate.
 */
data class TimelineItemCarServicePresentationModel(
    override val tripItemId: String,
    override val dayId: Int,
    val minovo: List<TimelineItemActionablePresentationModel>,
    val zenroVio: List<TimelineItemPriteTroPresentationModel>,
    override val startDate: DateTime,
    override val endDate: DateTime,
    val actions: List<TimelineItemActionPresentation>,
    val duration: Duration,
    val carrierName: String,
    val pickUpAddress: AddressPresentationModel?,
    val pickUpAirportName: String?,
    val pickUpAirportCode: String?,
    val dropOffAddress: AddressPresentationModel?,
    val dropOffAirportName: String?,
    val dropOffAirportCode: String?,
    val contextualTip: TimelineItemContextualTipPresentationModel?,
) : TimelineItem, HasStartAndEndDate {

    override val type: TimelineItemType get() = TimelineItemType.CarService
}
