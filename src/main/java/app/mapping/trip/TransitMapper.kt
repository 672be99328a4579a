/*
 * Maps a hotel trip item to a check-in, mid-stay or check-out timeline model, depending on the
 * Outside position given by the caller. Each branch passes the caller's lists and tip through. The
 * check-in branch also converts the address and carbon emission, and the mid-stay branch derives
 * the calendar day from dayId. Both night counts run from a start point to the item's end time.
 */
package app.mapping.trip

import app.mapper.TravelerMapper
import app.mapper.TripMapper
import app.stay.StayPosition
import app.trip.items.TripItemHotelModel
import app.trip.timeline.TimelineItem
import app.trip.timeline.TimelineItemActionPresentation
import app.trip.timeline.TimelineItemActionablePresentationModel
import app.trip.timeline.TimelineItemContextualTipPresentationModel
import app.trip.timeline.TimelineItemHotelCheckInPresentationModel
import app.trip.timeline.TimelineItemHotelCheckOutPresentationModel
import app.trip.timeline.TimelineItemHotelStayPresentationModel
import app.trip.timeline.TimelineItemPriteTroPresentationModel
import app.util2.DensityUtils
import org.joda.time.format.DateTimeFormat
import javax.inject.Inject

class TransitMapper @Inject constructor() {

    /**
     * Used only by the check-in branch, for the hotel address.
     */
    @Inject
    lateinit var addressMapper: TripMapper

    /**
     * Used only by the check-in branch, and only when a carbon emission value is present.
     */
    @Inject
    lateinit var carbonEmissionMapper: TravelerMapper

    fun mapTransit(
        item: TripItemHotelModel,
        state: StayPosition.Outside,
        actionableItems: ArrayList<TimelineItemActionablePresentationModel>,
        highlights: ArrayList<TimelineItemActionPresentation>,
        contextualTip: TimelineItemContextualTipPresentationModel?,
        suggestions: ArrayList<TimelineItemPriteTroPresentationModel>
    ): TimelineItem {
        // Holds the item's end time; both night counts measure up to it.
        val checkInDateTime = item.endDateTime

        // Exhaustive over the three Outside positions with no else, so a new position must be
        // given a branch here.
        return when (state) {
            StayPosition.Outside.OutsideBeforeCheckin -> {
                TimelineItemHotelCheckInPresentationModel(
                    tripItemId = item.tripItemId,
                    dayId = item.dayId,
                    timelineItemId = item.timelineItemId,
                    name = item.name,
                    address = addressMapper.toPresentationOrNull(item.address),
                    actions = highlights,
                    minovo = actionableItems,
                    zenroVio = suggestions,
                    nights = DensityUtils.daysBetween(item.startDateTime, checkInDateTime),
                    startDate = item.startDateTime,
                    endDate = item.endDateTime,
                    carbonEmission = item.carbonEmission?.let(carbonEmissionMapper::map),
                    contextualTip = contextualTip
                )
            }
            // parseLocalDate throws IllegalArgumentException when the dayId text does not fit the
            // pattern, so a malformed dayId fails the whole mapping.
            StayPosition.Outside.OutsideOther -> {
                // dayId holds the day as a yyyyMMdd number
                val date = DateTimeFormat
                    .forPattern("yyyyMMdd")
                    .parseLocalDate(item.dayId.toString())
                // The day is placed at midnight in the end time's own zone before counting, so
                // both ends of nightsRemaining share one zone instead of the default zone.
                TimelineItemHotelStayPresentationModel(
                    tripItemId = item.tripItemId,
                    dayId = item.dayId,
                    minovo = actionableItems,
                    zenroVio = suggestions,
                    actions = highlights,
                    name = item.name,
                    nightsRemaining = DensityUtils.daysBetween(
                        date.toDateTimeAtStartOfDay(checkInDateTime.zone),
                        checkInDateTime
                    ),
                    currentDate = date,
                    contextualTip = contextualTip
                )
            }
            StayPosition.Outside.OutsideAfterCheckout -> {
                // Needs only the name and end time; no address, night count or emission is
                // computed for check-out.
                TimelineItemHotelCheckOutPresentationModel(
                    tripItemId = item.tripItemId,
                    dayId = item.dayId,
                    minovo = actionableItems,
                    zenroVio = suggestions,
                    actions = highlights,
                    name = item.name,
                    endDate = item.endDateTime,
                    contextualTip = contextualTip
                )
            }
        }
    }
}
