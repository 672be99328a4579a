package app.mapping.trip

import app.mapper.CoordinateMapper
import app.mapper.SegmentModeMapper
import app.mapper.TravelModeMapper
import app.model.ActionableApplicationType
import app.model.ActionableContext
import app.model.ActionableType
import app.stay.StayPosition
import app.trip.items.TripItem
import app.trip.items.TripItemPublicTransportModel
import app.trip.items.TripItemType
import app.trip.timeline.PlaceKind
import app.trip.timeline.TimelineActionableAnalyticsPresentation
import app.trip.timeline.TimelineItemActionablePresentationModel
import javax.inject.Inject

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
     * Builds one actionable card. Its kind comes from the application type, its travel kind from
     * the item's type and stay position, and its analytics from the actionable context.
     */
    fun mapActionableItem(
        actionableApplicationType: ActionableApplicationType,
        applicationId: String,
        model: TripItem,
        state: StayPosition,
        anytime: Boolean
    ): TimelineItemActionablePresentationModel {
        // This when is an expression with no else branch, so it must cover every application
        // subtype; a new subtype will not compile until it is mapped here.
        val data = when (actionableApplicationType) {
            is ActionableApplicationType.CheckInWindowItem -> TimelineItemActionablePresentationModel.Kind.OnlineCheckIn(
                onlineCheckInUrl = actionableApplicationType.url,
                flightNumber = actionableApplicationType.flightNumber,
                flightReference = actionableApplicationType.flightReference,
                lastName = actionableApplicationType.eTicketNumber,
                ticketNumber = actionableApplicationType.bookingReference,
                airlineName = actionableApplicationType.airlineName
            )
            is ActionableApplicationType.CancelledItem -> TimelineItemActionablePresentationModel.Kind.Cancelled(
                airlineCode = actionableApplicationType.airlineCode,
                flightNumber = actionableApplicationType.flightNumber,
                departureAirportCode = actionableApplicationType.departureAirportCode,
                arrivalAirportCode = actionableApplicationType.arrivalAirportCode,
                departureDateTime = actionableApplicationType.departureDateTime,
                arrivalDateTime = actionableApplicationType.arrivalDateTime
            )
            is ActionableApplicationType.CustomItem -> TimelineItemActionablePresentationModel.Kind.Custom(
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
                    title = actionableApplicationType.collapsedTitle,
                ),
                expandedVariant = TimelineItemActionablePresentationModel.Kind.Custom.ExpandedVariant(
                    imageUrl = actionableApplicationType.imageUrl,
                    title = actionableApplicationType.title,
                    subtitle = actionableApplicationType.descriptionText,
                    link = actionableApplicationType.actionIndicationText,
                    action = TimelineItemActionablePresentationModel.Kind.Custom.Action(
                        title = actionableApplicationType.action.title,
                        analyticsTitle = actionableApplicationType.action.analyticsTitle,
                        campaignId = actionableApplicationType.action.campaignId,
                        deeplink = actionableApplicationType.action.deeplink,
                        website = actionableApplicationType.action.website,
                    )
                ),
                showActionButton = actionableApplicationType.showActionButton
            )
            is ActionableApplicationType.DirectionsItem -> TimelineItemActionablePresentationModel.Kind.Directions(
                actionableApplicationType.origin?.let { origin -> coordinateMapper.toPresentation(origin) },
                coordinateMapper.toPresentation(actionableApplicationType.destination),
                actionableApplicationType.originName,
                actionableApplicationType.destinationName,
                actionableApplicationType.departureDateTime
            )
            is ActionableApplicationType.ReminderItem -> TimelineItemActionablePresentationModel.Kind.TravelDocuments
            is ActionableApplicationType.CarInsuranceItem -> TimelineItemActionablePresentationModel.Kind.CarInsurance
            is ActionableApplicationType.ReviewActionable -> TimelineItemActionablePresentationModel.Kind.Receipt
            is ActionableApplicationType.CountryItem -> TimelineItemActionablePresentationModel.Kind.IsosGarveNex(
                countryCode = actionableApplicationType.countryCode,
                countryName = actionableApplicationType.countryName
            )
            is ActionableApplicationType.CountryWarningItem -> TimelineItemActionablePresentationModel.Kind.AnvilGarveNex(
                countryCode = actionableApplicationType.countryCode,
                countryName = actionableApplicationType.countryName
            )
            is ActionableApplicationType.CheckOutActionable -> TimelineItemActionablePresentationModel.Kind.Explore(
                location = coordinateMapper.toPresentation(actionableApplicationType.coordinate),
                type = model.type
            )
        }
        // Throws ClassCastException when state does not fit model.type, as mapItemState casts it.
        val travelKind = mapItemState(model, state)
        // anytime is not read here; it is carried unchanged into the analytics model.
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
     * Turns the actionable's type into a PlaceKind, then bundles that with anytime and the
     * context's tripItemId and campaignId.
     */
    fun mapAction(
        action: ActionableContext, anytime: Boolean
    ): TimelineActionableAnalyticsPresentation = when (action.type) {
        // Each fixed type maps to a fixed PlaceKind; only Place derives its kind, through
        // carrierMapper.
        ActionableType.DefaultType -> PlaceKind.Store
        ActionableType.ItemOrigin -> PlaceKind.Restaurant
        ActionableType.TripType -> PlaceKind.Stadium
        ActionableType.Work -> PlaceKind.Work
        ActionableType.Home -> PlaceKind.Home
        ActionableType.Hotel -> PlaceKind.Hotel
        ActionableType.Hospital -> PlaceKind.Hospital
        ActionableType.CheckOutType -> PlaceKind.Park
        ActionableType.CheckInType -> PlaceKind.Museum
        ActionableType.TripItemType -> PlaceKind.Station
        ActionableType.Tours -> PlaceKind.Tours
        is ActionableType.Place -> PlaceKind.Category(
            carrierMapper.toPresentation(action.type.placeCategory)
        )
    }.let { placeType ->
        TimelineActionableAnalyticsPresentation(
            placeType,
            anytime,
            action.tripItemId,
            action.campaignId
        )
    }

    /**
     * Picks a PlaceKind from the item type. Hotel needs an Outside state and Transfer an Inside
     * state. Unspecified needs the item to be a TripItemPublicTransportModel. Any other
     * combination throws ClassCastException.
     */
    fun mapItemState(
        item: TripItem,
        state: StayPosition
    ): PlaceKind = when (val type = item.type) {
        TripItemType.Flight -> PlaceKind.Home
        // Covers all three Outside states, so no else branch is needed.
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
        // Unspecified items take their kind from their transport segments through transportMapper.
        TripItemType.Unspecified -> transportMapper.toTravelMode((item as TripItemPublicTransportModel).segments)
        // Only the two Inside states exist, and both are handled.
        TripItemType.Transfer -> when (state as StayPosition.Inside) {
            StayPosition.Inside.InsideStay -> PlaceKind.Park
            StayPosition.Inside.InsideCheckout -> PlaceKind.Hospital
        }
    }
}
