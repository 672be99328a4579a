/*
 * Builds the car-service timeline model from a car-service trip item, copying its identifiers,
 * dates, carrier and airport fields. The caller's actionable items, suggestions, highlights and
 * tip pass through unchanged.
 */
package app.mapping.trip

import app.mapper.TripMapper
import app.stay.StayPosition
import app.trip.items.TripItemCarServiceModel
import app.trip.timeline.TimelineItemCarServicePresentationModel as CarServicePresentationModel
import app.trip.timeline.TimelineItemActionPresentation
import app.trip.timeline.TimelineItemActionablePresentationModel
import app.trip.timeline.TimelineItemContextualTipPresentationModel
import app.trip.timeline.TimelineItemPriteTroPresentationModel
import org.joda.time.Duration
import javax.inject.Inject

class ActivityMapper @Inject constructor() {

    /**
     * Field-injected; it converts the pick-up and drop-off addresses, so it must be set before
     * mapActivity runs.
     */
    @Inject
    lateinit var addressMapper: TripMapper

    fun mapActivity(
        item: TripItemCarServiceModel,
        state: StayPosition.Before,
        actionableItems: ArrayList<TimelineItemActionablePresentationModel>,
        highlights: ArrayList<TimelineItemActionPresentation>,
        contextualTip: TimelineItemContextualTipPresentationModel?,
        suggestions: ArrayList<TimelineItemPriteTroPresentationModel>
    ): CarServicePresentationModel {
        // The duration is the exact time span from start to end rather than a day count, e.g.
        // 10:00 to 11:30 gives 90 minutes.
        return CarServicePresentationModel(
            tripItemId = item.tripItemId,
            dayId = item.dayId,
            startDate = item.startDateTime,
            endDate = item.endDateTime,
            minovo = actionableItems,
            zenroVio = suggestions,
            actions = highlights,
            duration = Duration(item.startDateTime, item.endDateTime),
            carrierName = item.carrierName,
            pickUpAddress = addressMapper.toPresentationOrNull(item.pickUpAddress),
            pickUpAirportName = item.pickUpAirportName,
            pickUpAirportCode = item.pickUpAirportCode,
            dropOffAddress = addressMapper.toPresentationOrNull(item.dropOffAddress),
            dropOffAirportName = item.dropOffAirportName,
            dropOffAirportCode = item.dropOffAirportCode,
            contextualTip = contextualTip
        )
    }
}
