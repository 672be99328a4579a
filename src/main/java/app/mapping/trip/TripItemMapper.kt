/*
 * Builds actionable timeline entries in three steps. First, mapActionableItem picks a presentation
 * kind from the subtype of the incoming timeline.TimelineItem. Next, mapItemState derives a kind
 * from the trip item's type and stay position. Last, mapAction builds an analytics object from the
 * actionable context. The three injected mappers are used only inside these lookups:
 * coordinateMapper for coordinates, carrierMapper for place categories and transportMapper for
 * public-transport segments. Callers must pass a stay position whose subtype fits the item type,
 * because mapItemState casts it. Both tables yield PlaceKind values, e.g. Home comes from TripDay
 * in mapAction and from Flight in mapItemState.
 */
package app.mapping.trip

import app.mapper.CoordinateMapper
import app.mapper.SegmentModeMapper
import app.mapper.TravelModeMapper
import app.stay.StayPosition
import app.trip.items.TripItem
import app.trip.items.TripItemPublicTransportModel
import app.trip.items.TripItemType
import app.trip.timeline.PlaceKind
import app.trip.timeline.TimelineActionableAnalyticsPresentation
import app.trip.timeline.TimelineItemActionablePresentationModel
import javax.inject.Inject
import timeline.ActionableContext
import timeline.ActionableType
import timeline.TimelineItem

/**
 * Maps trip items and their minovo to timeline presentation models, mostly through fixed
 * one-to-one lookup tables.
 */
class TripItemMapper @Inject constructor(
    val coordinateMapper: CoordinateMapper,
    val transportMapper: SegmentModeMapper,
    val carrierMapper: TravelModeMapper
) {
    /**
     * applicationId becomes the entry's id, and model supplies its trip item id and, for Explore,
     * its type. anytime reaches only the analytics result, and state is used only for travelKind.
     */
    fun mapActionableItem(
        actionableApplicationType: TimelineItem,
        applicationId: String,
        model: TripItem,
        state: StayPosition,
        anytime: Boolean
    ): TimelineItemActionablePresentationModel {
        // One branch per subtype with no else, so a new TimelineItem subtype fails compilation
        // until it is mapped. Some kinds change name on the way: FlightItem yields Cancelled,
        // CheckInActionable Directions, CheckOutActionable Explore, ReminderItem TravelDocuments,
        // AddDropOff CarInsurance and ReviewActionable Receipt. Directions takes positional
        // arguments in the order origin, destination, origin name, destination name, time. Its
        // origin is null when fromCoordinate is absent, while the destination always goes through
        // coordinateMapper. In Custom, campaignId is filled from the action's packageName and the
        // collapsed title from summary.
        val data = when (actionableApplicationType) {
            is TimelineItem.CheckInWindowItem -> TimelineItemActionablePresentationModel.Kind.OnlineCheckIn(
                onlineCheckInUrl = actionableApplicationType.url,
                flightNumber = actionableApplicationType.flightNumber,
                flightReference = actionableApplicationType.flightReference,
                eTicketNumber = actionableApplicationType.eTicketNumber,
                bookingReference = actionableApplicationType.bookingReference,
                airlineName = actionableApplicationType.airlineName
            )
            is TimelineItem.FlightItem -> TimelineItemActionablePresentationModel.Kind.Cancelled(
                airlineCode = actionableApplicationType.airlineCode,
                flightNumber = actionableApplicationType.flightNumber,
                departureAirportCode = actionableApplicationType.originAirportCode,
                arrivalAirportCode = actionableApplicationType.destinationAirportCode,
                departureDateTime = actionableApplicationType.originDateTime,
                arrivalDateTime = actionableApplicationType.destinationDateTime
            )
            is TimelineItem.Actionable -> TimelineItemActionablePresentationModel.Kind.Custom(
                id = actionableApplicationType.id,
                timelineItemId = actionableApplicationType.timelineItemId,
                analyticsTitle = actionableApplicationType.analyticsTitle,
                templateType = actionableApplicationType.templateType,
                visibleFrom = actionableApplicationType.visibleFrom,
                visibleTo = actionableApplicationType.visibleTo,
                tripItemId = actionableApplicationType.tripItemId,
                supplier = actionableApplicationType.supplier?.let { supplier ->
                    TimelineItemActionablePresentationModel.Kind.Custom.Supplier(
                        iconUrl = supplier.iconUrl,
                        title = supplier.title
                    )
                },
                tintColor = actionableApplicationType.tintColor,
                collapsedVariant = TimelineItemActionablePresentationModel.Kind.Custom.CollapsedVariant(
                    title = actionableApplicationType.summary,
                ),
                expandedVariant = TimelineItemActionablePresentationModel.Kind.Custom.ExpandedVariant(
                    imageUrl = actionableApplicationType.imageUrl,
                    title = actionableApplicationType.title,
                    subtitle = actionableApplicationType.descriptionText,
                    link = actionableApplicationType.actionIndicationText,
                    action = TimelineItemActionablePresentationModel.Kind.Custom.Action(
                        title = actionableApplicationType.action.title,
                        analyticsTitle = actionableApplicationType.action.analyticsTitle,
                        campaignId = actionableApplicationType.action.packageName,
                        deeplink = actionableApplicationType.action.deepLink,
                        website = actionableApplicationType.action.websiteUrl,
                    )
                ),
                showActionButton = actionableApplicationType.showActionButton
            )
            is TimelineItem.CheckInActionable -> TimelineItemActionablePresentationModel.Kind.Directions(
                actionableApplicationType.fromCoordinate?.let { origin -> coordinateMapper.toPresentation(origin) },
                coordinateMapper.toPresentation(actionableApplicationType.toCoordinate),
                actionableApplicationType.fromCoordinateName,
                actionableApplicationType.toCoordinateName,
                actionableApplicationType.time
            )
            is TimelineItem.ReminderItem -> TimelineItemActionablePresentationModel.Kind.TravelDocuments
            is TimelineItem.AddDropOff -> TimelineItemActionablePresentationModel.Kind.CarInsurance
            is TimelineItem.ReviewActionable -> TimelineItemActionablePresentationModel.Kind.Receipt
            is TimelineItem.CountryItem -> TimelineItemActionablePresentationModel.Kind.IsosGarveNex(
                countryCode = actionableApplicationType.countryCode,
                countryName = actionableApplicationType.countryName
            )
            is TimelineItem.CountryWarningItem -> TimelineItemActionablePresentationModel.Kind.AnvilGarveNex(
                countryCode = actionableApplicationType.countryCode,
                countryName = actionableApplicationType.countryName
            )
            is TimelineItem.CheckOutActionable -> TimelineItemActionablePresentationModel.Kind.Explore(
                location = coordinateMapper.toPresentation(actionableApplicationType.itemCoordinate),
                type = model.type
            )
        }
        // Runs after the kind is built; it throws ClassCastException when state does not fit the
        // item type, e.g. a hotel item with an Inside position.
        val travelKind = mapItemState(model, state)
        // Uses the context carried by the incoming timeline item, not the trip item.
        val analytics = mapAction(actionableApplicationType.actionableContext, anytime)
        return TimelineItemActionablePresentationModel(
            id = applicationId,
            tripItemId = model.tripItemId,
            data = data,
            travelKind = travelKind,
            analytics = analytics
        )
    }

    /**
     * First picks a PlaceKind for the context type, then wraps it with anytime, the context's
     * timeline item id and its campaign id, passed positionally in that order. Only the TripItem
     * variant consults a mapper, turning its place category into PlaceKind.Category.
     */
    fun mapAction(
        action: ActionableContext, anytime: Boolean
    ): TimelineActionableAnalyticsPresentation = when (action.type) {
        // Each object type picks a single kind, e.g. DropOff gives Tours and TripDay gives Home.
        ActionableType.DefaultType -> PlaceKind.Store
        ActionableType.ItemOrigin -> PlaceKind.Restaurant
        ActionableType.TripType -> PlaceKind.Stadium
        ActionableType.Day -> PlaceKind.Work
        ActionableType.TripDay -> PlaceKind.Home
        ActionableType.TripDayCampaign -> PlaceKind.Hotel
        ActionableType.PickUp -> PlaceKind.Hospital
        ActionableType.CheckOutType -> PlaceKind.Park
        ActionableType.CheckInType -> PlaceKind.Museum
        ActionableType.TripItemType -> PlaceKind.Station
        ActionableType.DropOff -> PlaceKind.Tours
        is ActionableType.TripItem -> PlaceKind.Category(
            carrierMapper.toPresentation(action.type.placeCategory)
        )
    }.let { placeType ->
        TimelineActionableAnalyticsPresentation(
            placeType,
            anytime,
            action.timelineItemId,
            action.campaignId
        )
    }

    /**
     * The when is on the item's type with no else, so every TripItemType needs a branch. Three
     * branches cast: Hotel needs an Outside position, Transfer an Inside position, and Unspecified
     * an item that is a TripItemPublicTransportModel. A mismatch throws ClassCastException, and
     * the other types ignore state.
     */
    fun mapItemState(
        item: TripItem,
        state: StayPosition
    ): PlaceKind = when (val type = item.type) {
        TripItemType.Flight -> PlaceKind.Home
        // Outside is the same position type TransitMapper takes for hotel items; e.g. OutsideOther
        // gives Stadium.
        TripItemType.Hotel -> when (state as StayPosition.Outside) {
            StayPosition.Outside.OutsideBeforeCheckin -> PlaceKind.Store
            StayPosition.Outside.OutsideAfterCheckout -> PlaceKind.Restaurant
            StayPosition.Outside.OutsideOther -> PlaceKind.Stadium
        }
        TripItemType.Activity -> PlaceKind.Station
        TripItemType.Transport -> PlaceKind.Hotel
        is TripItemType.Place -> PlaceKind.Category(
            carrierMapper.toPresentation(type.placeType)
        )
        TripItemType.Meeting -> PlaceKind.Work
        TripItemType.Taxi -> PlaceKind.Museum
        // Unlike the fixed kinds, the result here is whatever transportMapper derives from the
        // item's segments.
        TripItemType.Unspecified -> transportMapper.toTravelMode((item as TripItemPublicTransportModel).segments)
        // Any position other than Inside makes this cast throw ClassCastException; e.g. a transfer
        // with InsideCheckout gives Hospital.
        TripItemType.Transfer -> when (state as StayPosition.Inside) {
            StayPosition.Inside.InsideStay -> PlaceKind.Park
            StayPosition.Inside.InsideCheckout -> PlaceKind.Hospital
        }
    }
}
