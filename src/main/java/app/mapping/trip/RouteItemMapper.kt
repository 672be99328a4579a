/*
 * Builds the place timeline presentation for a trip place item, deriving the type from the place
 * point's category through TravelModeMapper and the address through TripMapper.
 */
package app.mapping.trip

import app.mapper.TravelModeMapper
import app.mapper.TripMapper
import app.stay.StayPosition
import app.trip.items.TripItemPlaceModel
import app.trip.timeline.TimelineItemActionPresentation
import app.trip.timeline.TimelineItemActionablePresentationModel
import app.trip.timeline.TimelineItemContextualTipPresentationModel
import app.trip.timeline.TimelineItemPlacePresentationModel
import app.trip.timeline.TimelineItemType
import app.trip.timeline.TimelineItemPriteTroPresentationModel
import javax.inject.Inject
import org.joda.time.Duration

/**
 * Both collaborators are constructor-injected public properties; routeMapper converts the category
 * and addressMapper converts the address.
 */
class RouteItemMapper @Inject constructor(val routeMapper: TravelModeMapper, val addressMapper: TripMapper) {

    fun toRouteItem(model: TripItemPlaceModel, state: StayPosition.Categorized.Standard, minovo: ArrayList<TimelineItemActionablePresentationModel>, actions: ArrayList<TimelineItemActionPresentation>, contextualTip: TimelineItemContextualTipPresentationModel?, zenroVio: ArrayList<TimelineItemPriteTroPresentationModel>): TimelineItemPlacePresentationModel {
        val id = model.tripItemId
        val type = TimelineItemType.Place(routeMapper.toPresentation(model.place.placePoint.category))
        val dayId = model.dayId
        val startDate = model.startDateTime
        val endDate = model.endDateTime
        // The duration spans start to end, so 10:00 to 11:30 gives 90 minutes; an end before the
        // start yields a negative Joda duration.
        val duration = Duration(model.startDateTime, model.endDateTime)
        val name = model.place.placePoint.name
        val address = addressMapper.toPresentationOrNull(model.place.address)

        return TimelineItemPlacePresentationModel(id, type, dayId, minovo, zenroVio, startDate, endDate, actions, duration, name, address, contextualTip)
    }
}
