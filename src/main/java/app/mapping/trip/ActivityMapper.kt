package app.mapping.trip

import app.flight.model.HomeSection
import app.mapper.TripMapper
import app.stay.StayPosition
import app.trip.items.TripItemCarServiceModel
import app.trip.timeline.CarServicePresentationModel
import app.trip.timeline.TimelineItemActionablePresentationModel
import app.trip.timeline.TimelineItemContextualTipPresentationModel
import org.joda.time.Duration
import javax.inject.Inject

/**
 * Builds the car service card from a car service trip item; addressMapper is field-injected and
 * must be set first.
 */
class ActivityMapper @Inject constructor() {

    @Inject
    lateinit var addressMapper: TripMapper

    fun mapActivity(
        item: TripItemCarServiceModel,
        state: StayPosition.Before.Default,
        actionableItems: ArrayList<TimelineItemActionablePresentationModel>,
        highlights: ArrayList<HomeSection.HorizontalHomeSection>,
        contextualTip: TimelineItemContextualTipPresentationModel?,
        suggestions: ArrayList<HomeSection.HorizontalHomeSection>
    ): CarServicePresentationModel {
        // duration is the exact span between start and end, not rounded to days. Pick-up and
        // drop-off addresses are mapped separately.
        return CarServicePresentationModel(
            tripItemId = item.tripItemId,
            date = item.dayId,
            startLocalDateTime = item.startDateTime,
            endLocalDateTime = item.endDateTime,
            actionableItems = actionableItems,
            suggestions = suggestions,
            highlights = highlights,
            duration = Duration(item.startDateTime, item.endDateTime),
            vendorName = item.carrierName,
            pickUpAddress = addressMapper.toPresentationOrNull(item.pickUpAddress),
            pickUpAirportCity = item.pickUpAirportName,
            pickUpAirportCode = item.pickUpAirportCode,
            dropOffAddress = addressMapper.toPresentationOrNull(item.dropOffAddress),
            dropOffAirportCity = item.dropOffAirportName,
            dropOffAirportCode = item.dropOffAirportCode,
            contextualTip = contextualTip
        )
    }
}
