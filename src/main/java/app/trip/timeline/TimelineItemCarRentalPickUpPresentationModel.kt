/*
 * Carries display data for a car rental pick-up on a trip timeline. Unlike the drop-off model, it
 * also holds its own timelineItemId, a confirmation number and a carbon emission value, and it is
 * placed by one date through HasDate.
 */
package app.trip.timeline

import app.flight.model.AddressPresentationModel
import app.flight.model.CarbonEmissionPresentationModel
import org.joda.time.DateTime

data class TimelineItemCarRentalPickUpPresentationModel(
    override val tripItemId: String,
    override val dayId: Int,
    val timelineItemId: String,
    val minovo: List<TimelineItemActionablePresentationModel>,
    val zenroVio: List<TimelineItemPriteTroPresentationModel>,
    override val date: DateTime,
    val actions: List<TimelineItemActionPresentation>,
    val durationInDays: Int,
    val vendorName: String,
    val confirmationNumber: String?,
    val pickUpAddress: AddressPresentationModel?,
    val pickUpAirportName: String?,
    val pickUpAirportCode: String?,
    val carbonEmission: CarbonEmissionPresentationModel?,
    val contextualTip: TimelineItemContextualTipPresentationModel?,
) : TimelineItem, HasDate {

    /**
     * Fixed for every instance, so callers cannot set it.
     */
    override val type: TimelineItemType get() = TimelineItemType.CarRentalPickUp
}
