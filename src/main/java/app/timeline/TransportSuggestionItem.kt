package app.timeline

import app.flight.model.CoordinatePresentationModel
import app.transport.hasPreferredSegment
import app.trip.items.displayName
import app.trip.suggestion.PriteTroTransportOptionsApplicationModel
import app.trip.timeline.TimelineItemPublicTransportSuggestionPresentationModel
import app.trip.timeline.TimelineItemPublicTransportSuggestionPresentationModel.PublicTransport
import app.trip.timeline.TimelineItemPublicTransportSuggestionPresentationModel.PublicTransport.PublicTransportOptionVehicleType

/**
 * A gap's transport suggestion as its timeline card: one option per route, with the route's
 * vehicles and its first price. The item id is the suggestion's id, which the card's tap sends
 * (TripEvent.OpenTransportDetails) to look the suggestion up again.
 */
fun PriteTroTransportOptionsApplicationModel.toTimelineItem() = TimelineItemPublicTransportSuggestionPresentationModel(
    id, dayId,
    transportOptions.map { route ->
        val price = route.priceRanges.firstOrNull()
        PublicTransport(route.name, route.segments.map { PublicTransportOptionVehicleType.valueOf(it.vehicle.name) },
            price?.currency, price?.price, price?.minPrice, price?.maxPrice, route.durationInMinutes, route.distanceInKM, route.hasPreferredSegment)
    },
    afterTripItem.displayName(true), CoordinatePresentationModel(from.coordinate.latitude, from.coordinate.longitude),
    beforeTripItem.displayName(false).orEmpty(), CoordinatePresentationModel(to.coordinate.latitude, to.coordinate.longitude),
    from.date
)
