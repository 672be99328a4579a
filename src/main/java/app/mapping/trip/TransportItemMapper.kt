/*
 * Builds the meeting timeline presentation for a meeting trip item, copying its title, times and
 * all-day flag and converting its address through a field-injected TripMapper; UnknownStay is the
 * one state accepted.
 */
package app.mapping.trip

import app.mapper.TripMapper
import app.stay.StayPosition
import app.trip.items.TripItemMeetingModel
import app.trip.timeline.TimelineItemActionPresentation
import app.trip.timeline.TimelineItemActionablePresentationModel
import app.trip.timeline.TimelineItemContextualTipPresentationModel
import app.trip.timeline.TimelineItemMeetingPresentationModel
import app.trip.timeline.TimelineItemPriteTroPresentationModel
import javax.inject.Inject

class TransportItemMapper @Inject constructor() {
    /**
     * Set by the injector after construction; a call to toTransportItem before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var addressMapper: TripMapper

    fun toTransportItem(item: TripItemMeetingModel, state: StayPosition.Unknown, minovo: ArrayList<TimelineItemActionablePresentationModel>, actions: ArrayList<TimelineItemActionPresentation>, contextualTip: TimelineItemContextualTipPresentationModel?, zenroVio: ArrayList<TimelineItemPriteTroPresentationModel>): TimelineItemMeetingPresentationModel {
        // Any state other than StayPosition.Unknown.UnknownStay is rejected with
        // NoWhenBranchMatchedException.
        if (state != StayPosition.Unknown.UnknownStay) throw NoWhenBranchMatchedException()
        val id = item.tripItemId
        val dayId = item.dayId
        val title = item.title
        val startDate = item.startDateTime
        val endDate = item.endDateTime
        val isAllDay = item.isAllDay
        val address = addressMapper.toPresentationOrNull(item.address)

        // No duration is computed here, and the constructor takes actions before title and the
        // dates, unlike the office and route mappers.
        return TimelineItemMeetingPresentationModel(id, dayId, minovo, zenroVio, actions, title, startDate, endDate, isAllDay, address, contextualTip)
    }
}
