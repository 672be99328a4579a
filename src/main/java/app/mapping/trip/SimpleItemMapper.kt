/*
 * Builds the train timeline presentation from a train trip item, copying its ids, times, duration,
 * train number, arrival station, seat, class of service, reference and confirmation number. The
 * caller's lists and optional contextual tip are passed through unchanged.
 */
package app.mapping.trip

import app.stay.StayPosition
import app.trip.items.TripItemTrainModel
import app.trip.timeline.TimelineItemActionPresentation
import app.trip.timeline.TimelineItemActionablePresentationModel
import app.trip.timeline.TimelineItemContextualTipPresentationModel
import app.trip.timeline.TimelineItemTrainPresentationModel
import app.trip.timeline.TimelineItemPriteTroPresentationModel
import javax.inject.Inject

class SimpleItemMapper @Inject constructor() {

    fun toSimpleItem(item: TripItemTrainModel, state: StayPosition.Full, minovo: ArrayList<TimelineItemActionablePresentationModel>, actions: ArrayList<TimelineItemActionPresentation>, contextualTip: TimelineItemContextualTipPresentationModel?, zenroVio: ArrayList<TimelineItemPriteTroPresentationModel>): TimelineItemTrainPresentationModel {
        // Any state other than StayPosition.Full.FullStay throws NoWhenBranchMatchedException.
        if (state != StayPosition.Full.FullStay) throw NoWhenBranchMatchedException()
        val id = item.tripItemId
        val dayId = item.dayId
        val startDate = item.startDateTime
        val endDate = item.endDateTime
        // The duration is read from the item, not derived from the start and end times as in the
        // route and office mappers.
        val duration = item.duration
        val number = item.number
        val stationName = item.arrivalStationName
        val seat = item.seatNumber
        // The value passed on as coach is the item's class of service.
        val coach = item.classOfService
        val referenceNumber = item.reference
        val confirmationNumber = item.confirmationNumber

        return TimelineItemTrainPresentationModel(id, dayId, minovo, zenroVio, startDate, endDate, actions, duration, number, stationName, seat, coach, referenceNumber, confirmationNumber, contextualTip)
    }
}
