package app.mapping.trip

import app.model.TransportMode
import app.stay.StayPosition
import app.trip.items.TripItemPublicTransportModel
import app.trip.timeline.PublicTransportTimelineItem
import app.trip.timeline.TimelineItemContextualTipPresentationModel
import app.trip.timeline.PriteTroPresentationModel
import javax.inject.Inject

/**
 * Maps a public transport trip item to its timeline model.
 */
class MultiModeItemMapper @Inject constructor() {

    /**
     * Start and end names, start and end dates and the duration are copied from the item. Only
     * vehicle types are converted.
     */
    fun toMultiModeItem(item: TripItemPublicTransportModel, state: StayPosition.Closed.Selection, minovo: ArrayList<TimelineItemActionablePresentationModel>, actions: ArrayList<TimelineItemAction>, contextualTip: TimelineItemContextualTipPresentationModel?, zenroVio: ArrayList<PriteTroPresentationModel>): PublicTransportTimelineItem {
        // Any state other than StayPosition.Closed.Selection throws NoWhenBranchMatchedException.
        if (state != StayPosition.Closed.Selection) throw NoWhenBranchMatchedException()
        val tripItemId = item.tripItemId
        val dayId = item.dayId
        val startDate = item.startDateTime
        val endDate = item.endDateTime
        val startName = item.startName
        val endName = item.endName
        // One vehicle type per segment, in segment order. An item with no segments gives an empty
        // list.
        val transportModes = item.segments.map { segment ->
            when (segment.vehicle) {
                // UNKNOWN is kept, not dropped, so the list always has one entry per segment.
                TransportMode.UNKNOWN -> PublicTransportTimelineItem.PublicTransportVehicleType.UNKNOWN
                TransportMode.PLANE -> PublicTransportTimelineItem.PublicTransportVehicleType.PLANE
                TransportMode.HELICOPTER -> PublicTransportTimelineItem.PublicTransportVehicleType.HELICOPTER
                TransportMode.CAR -> PublicTransportTimelineItem.PublicTransportVehicleType.CAR
                TransportMode.BUS -> PublicTransportTimelineItem.PublicTransportVehicleType.BUS
                TransportMode.TAXI -> PublicTransportTimelineItem.PublicTransportVehicleType.TAXI
                TransportMode.RIDESHARE -> PublicTransportTimelineItem.PublicTransportVehicleType.RIDESHARE
                TransportMode.SHUTTLE -> PublicTransportTimelineItem.PublicTransportVehicleType.SHUTTLE
                TransportMode.TOWNCAR -> PublicTransportTimelineItem.PublicTransportVehicleType.TOWNCAR
                TransportMode.TRAIN -> PublicTransportTimelineItem.PublicTransportVehicleType.TRAIN
                TransportMode.TRAM -> PublicTransportTimelineItem.PublicTransportVehicleType.TRAM
                TransportMode.CABLECAR -> PublicTransportTimelineItem.PublicTransportVehicleType.CABLECAR
                TransportMode.SUBWAY -> PublicTransportTimelineItem.PublicTransportVehicleType.SUBWAY
                TransportMode.FERRY -> PublicTransportTimelineItem.PublicTransportVehicleType.FERRY
                TransportMode.FOOT -> PublicTransportTimelineItem.PublicTransportVehicleType.FOOT
                TransportMode.ANIMAL -> PublicTransportTimelineItem.PublicTransportVehicleType.ANIMAL
                TransportMode.BICYCLE -> PublicTransportTimelineItem.PublicTransportVehicleType.BICYCLE
                TransportMode.UBER -> PublicTransportTimelineItem.PublicTransportVehicleType.UBER
            }
        }
        // The duration is taken as stored, not derived from the start and end dates, so the two
        // can differ.
        val durationInMinutes = item.durationInMinutes

        // Arguments are positional. Their order must match the constructor.
        return PublicTransportTimelineItem(tripItemId, dayId, minovo, zenroVio, startDate, endDate, actions, startName, endName, transportModes, durationInMinutes, contextualTip)
    }
}
