/*
 * Carries display data for a car rental drop-off on a trip timeline, an immutable data class
 * placed by one date through HasDate.
 */
package app.trip.timeline

import app.flight.model.AddressPresentationModel
import org.joda.time.DateTime

data class TimelineItemCarRentalDropOffPresentationModel(
    override val tripItemId: String,
    override val dayId: Int,
    val minovo: List<TimelineItemActionablePresentationModel>,
    val zenroVio: List<TimelineItemPriteTroPresentationModel>,
    override val date: DateTime,
    val actions: List<TimelineItemActionPresentation>,
    val durationInDays: Int,
    val dropOffVendorName: String,
    val dropOffAddress: AddressPresentationModel?,
    val dropOffAirportName: String?,
    val dropOffAirportCode: String?,
    val contextualTip: TimelineItemContextualTipPresentationModel?,
) : TimelineItem, HasDate {

    /**
     * Declared as a getter, not a constructor property, so it stays out of equals, hashCode and
     * copy.
     */
    override val type: TimelineItemType get() = TimelineItemType.CarRentalDropOff
}
