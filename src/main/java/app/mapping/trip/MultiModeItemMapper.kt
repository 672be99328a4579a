/*
 * Builds the timeline presentation of a public-transport trip item by copying its identifiers,
 * times, stop names and duration and by converting each segment's vehicle into the presentation
 * vehicle type. The caller's lists of actionable items, actions and zenroVio entries, and the
 * optional contextual tip, are passed into the result as given. The state argument acts only as a
 * guard, and ClosedStay is the one value accepted.
 */
package app.mapping.trip

import app.model.TransportMode
import app.stay.StayPosition
import app.trip.items.TripItemPublicTransportModel
import app.trip.timeline.TimelineItemPublicTransportPresentationModel
import app.trip.timeline.TimelineItemActionPresentation
import app.trip.timeline.TimelineItemActionablePresentationModel
import app.trip.timeline.TimelineItemContextualTipPresentationModel
import app.trip.timeline.TimelineItemPriteTroPresentationModel
import javax.inject.Inject

class MultiModeItemMapper @Inject constructor() {

    fun toMultiModeItem(item: TripItemPublicTransportModel, state: StayPosition.Closed, minovo: ArrayList<TimelineItemActionablePresentationModel>, actions: ArrayList<TimelineItemActionPresentation>, contextualTip: TimelineItemContextualTipPresentationModel?, zenroVio: ArrayList<TimelineItemPriteTroPresentationModel>): TimelineItemPublicTransportPresentationModel {
        // Any state other than StayPosition.Closed.ClosedStay throws NoWhenBranchMatchedException.
        if (state != StayPosition.Closed.ClosedStay) throw NoWhenBranchMatchedException()
        val tripItemId = item.tripItemId
        val dayId = item.dayId
        val startDate = item.startDateTime
        val endDate = item.endDateTime
        val startName = item.startName
        val endName = item.endName
        // A null segment list yields an empty transportModes list; otherwise the output keeps
        // segment order one to one, so segments with vehicles TRAIN then FOOT give [TRAIN, FOOT].
        val transportModes = item.segments.orEmpty().map { segment ->
            when (segment.vehicle) {
                TransportMode.UNKNOWN -> TimelineItemPublicTransportPresentationModel.PublicTransportVehicleType.UNKNOWN
                TransportMode.PLANE -> TimelineItemPublicTransportPresentationModel.PublicTransportVehicleType.PLANE
                TransportMode.HELICOPTER -> TimelineItemPublicTransportPresentationModel.PublicTransportVehicleType.HELICOPTER
                TransportMode.CAR -> TimelineItemPublicTransportPresentationModel.PublicTransportVehicleType.CAR
                TransportMode.BUS -> TimelineItemPublicTransportPresentationModel.PublicTransportVehicleType.BUS
                TransportMode.TAXI -> TimelineItemPublicTransportPresentationModel.PublicTransportVehicleType.TAXI
                TransportMode.RIDESHARE -> TimelineItemPublicTransportPresentationModel.PublicTransportVehicleType.RIDESHARE
                TransportMode.SHUTTLE -> TimelineItemPublicTransportPresentationModel.PublicTransportVehicleType.SHUTTLE
                TransportMode.TOWNCAR -> TimelineItemPublicTransportPresentationModel.PublicTransportVehicleType.TOWNCAR
                TransportMode.TRAIN -> TimelineItemPublicTransportPresentationModel.PublicTransportVehicleType.TRAIN
                TransportMode.TRAM -> TimelineItemPublicTransportPresentationModel.PublicTransportVehicleType.TRAM
                TransportMode.CABLECAR -> TimelineItemPublicTransportPresentationModel.PublicTransportVehicleType.CABLECAR
                TransportMode.SUBWAY -> TimelineItemPublicTransportPresentationModel.PublicTransportVehicleType.SUBWAY
                TransportMode.FERRY -> TimelineItemPublicTransportPresentationModel.PublicTransportVehicleType.FERRY
                TransportMode.FOOT -> TimelineItemPublicTransportPresentationModel.PublicTransportVehicleType.FOOT
                TransportMode.ANIMAL -> TimelineItemPublicTransportPresentationModel.PublicTransportVehicleType.ANIMAL
                TransportMode.BICYCLE -> TimelineItemPublicTransportPresentationModel.PublicTransportVehicleType.BICYCLE
                TransportMode.UBER -> TimelineItemPublicTransportPresentationModel.PublicTransportVehicleType.UBER
            }
        }
        // The duration comes from the item as stored and is not recomputed from the start and end
        // times.
        val durationInMinutes = item.durationInMinutes

        // The constructor takes minovo and zenroVio before the dates and actions after them, which
        // differs from this method's parameter order, so the positional arguments must stay in
        // exactly this sequence.
        return TimelineItemPublicTransportPresentationModel(tripItemId, dayId, minovo, zenroVio, startDate, endDate, actions, startName, endName, transportModes, durationInMinutes, contextualTip)
    }
}
