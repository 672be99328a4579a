/*
 * Turns a car-rental trip item into a pick-up or drop-off timeline model, chosen by the Inside
 * stay position: InsideCheckout gives a pick-up dated at the rental start, and InsideStay gives a
 * drop-off dated at the rental end. The caller's actionable items, highlights, suggestions and
 * optional tip pass through unchanged. The class itself only derives the day count and converts
 * addresses and carbon emission through its two field-injected mappers, which must be set before
 * mapAccommodation runs.
 */
package app.mapping.trip

import app.mapper.TravelerMapper
import app.mapper.TripMapper
import app.stay.StayPosition
import app.trip.items.TripItemCarRentalModel
import app.trip.timeline.TimelineItem
import app.trip.timeline.TimelineItemActionPresentation
import app.trip.timeline.TimelineItemActionablePresentationModel
import app.trip.timeline.TimelineItemCarRentalDropOffPresentationModel
import app.trip.timeline.TimelineItemCarRentalPickUpPresentationModel
import app.trip.timeline.TimelineItemContextualTipPresentationModel
import app.trip.timeline.TimelineItemPriteTroPresentationModel
import org.joda.time.Days
import javax.inject.Inject

class AccommodationMapper @Inject constructor() {

    /**
     * Converts the pick-up and drop-off addresses; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var addressMapper: TripMapper

    /**
     * Reached only when the rental has a carbon emission value; a null value stays null without
     * calling the mapper.
     */
    @Inject
    lateinit var carbonEmissionMapper: TravelerMapper

    fun mapAccommodation(
        item: TripItemCarRentalModel,
        state: StayPosition.Inside,
        actionableItems: ArrayList<TimelineItemActionablePresentationModel>,
        highlights: ArrayList<TimelineItemActionPresentation>,
        contextualTip: TimelineItemContextualTipPresentationModel?,
        suggestions: ArrayList<TimelineItemPriteTroPresentationModel>
    ): TimelineItem {
        return when (state) {
            // Day count example: a rental from 10:00 on day 1 to 09:00 on day 3 compares day 1
            // midnight with day 4 midnight, giving 3, so times of day never change the count. The
            // airport name field is filled from the airport's city.
            StayPosition.Inside.InsideCheckout -> TimelineItemCarRentalPickUpPresentationModel(
                tripItemId = item.tripItemId,
                dayId = item.dayId,
                timelineItemId = item.timelineItemId,
                minovo = actionableItems,
                zenroVio = suggestions,
                date = item.startDateTime,
                actions = highlights,
                vendorName = item.vendorName,
                confirmationNumber = item.confirmationNumber,
                // Counts the calendar days from the start day up to and including the end day
                durationInDays = Days.daysBetween(
                    item.startDateTime.withTimeAtStartOfDay(),
                    item.endDateTime.plusDays(1).withTimeAtStartOfDay()
                ).days,
                pickUpAddress = addressMapper.toPresentationOrNull(item.pickupAddress),
                pickUpAirportName = item.pickupAirport?.city,
                pickUpAirportCode = item.pickupAirport?.iataCode,
                carbonEmission = item.carbonEmission?.let(carbonEmissionMapper::map),
                contextualTip = contextualTip
            )
            // Uses the drop-off vendor name and the same day count as the pick-up; this model gets
            // no timeline item id or carbon emission.
            StayPosition.Inside.InsideStay -> TimelineItemCarRentalDropOffPresentationModel(
                tripItemId = item.tripItemId,
                dayId = item.dayId,
                minovo = actionableItems,
                zenroVio = suggestions,
                actions = highlights,
                dropOffVendorName = item.dropOffVendorName,
                durationInDays = Days.daysBetween(
                    item.startDateTime.withTimeAtStartOfDay(),
                    item.endDateTime.plusDays(1).withTimeAtStartOfDay()
                ).days,
                date = item.endDateTime,
                dropOffAddress = addressMapper.toPresentationOrNull(item.dropoffAddress),
                dropOffAirportName = item.dropoffAirport?.city,
                dropOffAirportCode = item.dropoffAirport?.iataCode,
                contextualTip = contextualTip
            )
        }
    }
}
