/*
 * Converts one trip item into the timeline item shown for a given day while a trip is edited.
 * toUiModel switches on the item's type, casts the item to the matching concrete model, and copies
 * its timeline id, cluster index, the user's time zone and the day into one TimelineItem subtype.
 * Hotels and car rentals depend on where the day falls against their dates. Hotels ask
 * tripTypeResolver for a stay position, while rentals compare the day with pickup and dropoff.
 * Places and public transport get their type description and travel mode from locationMapper and
 * statusMapper.
 */
package app.trips3

import app.trip.items.TripItem
import app.trip.items.TripItemActivityModel
import app.trip.items.TripItemCarRentalModel
import app.trip.items.TripItemCarServiceModel
import app.trip.items.TripItemFlightModel
import app.trip.items.TripItemHotelModel
import app.trip.items.TripItemMeetingModel
import app.trip.items.TripItemPlaceModel
import app.trip.items.TripItemPublicTransportModel
import app.trip.items.TripItemTrainModel
import app.trip.items.TripItemType
import app.stay.BookingRequest
import app.stay.ContactDetails
import app.stay.GuestDetails
import app.stay.PaymentDetails
import app.stay.PriceDetails
import app.stay.PrimaryGuestSelection
import app.stay.RoomDetails
import app.stay.SearchDetails
import app.stay.StayPosition
import app.stay.StayPositionResolver
import app.mapper.SegmentModeMapper
import app.mapper.TravelModeMapper
import app.tripedit2.TripEditPresentationModel
import app.util2.isSameDay
import org.joda.time.LocalDate
import javax.inject.Inject

/**
 * toUiModel calls tripTypeResolver for hotels, locationMapper for places and statusMapper for
 * public transport.
 */
class TripItemMapper @Inject constructor(
    private val dateValidator: PrimaryGuestSelection,
    private val hotelMapper: GuestDetails,
    private val flightMapper: RoomDetails,
    private val tripTypeResolver: StayPositionResolver,
    private val trainMapper: PaymentDetails,
    private val ferryMapper: ContactDetails,
    private val placeTypeMapper: SearchDetails,
    private val transferMapper: PriceDetails,
    private val eventMapper: BookingRequest,
    private val locationMapper: TravelModeMapper,
    private val statusMapper: SegmentModeMapper,
) {

    /**
     * date is the timeline day being drawn, and userTimeZone passes unchanged into every result.
     * Each branch casts tripItem to one concrete model, so a type value paired with another class
     * throws ClassCastException. Place is matched with is, so any Place maps to a Transfer item.
     * Its title is the place point's name, and its typeDescription comes from locationMapper after
     * the category is wrapped in StayPosition.Categorized.Standard.
     */
    fun toUiModel(
        tripItem: TripItem,
        date: LocalDate,
        userTimeZone: String?,
    ): TripEditPresentationModel.TimelineItem? =
        when (tripItem.type) {
            // Only the arrival side is shown. The cast in the id argument smart-casts flight for
            // the later arguments, so that argument must stay ahead of them.
            TripItemType.Flight -> {
                tripItem.let { flight ->
                    TripEditPresentationModel.TimelineItem.Flight(
                        timeZone = userTimeZone,
                        date = date,
                        id = (flight as TripItemFlightModel).timelineItemId,
                        positionInCluster = flight.index,
                        airport = flight.arrivalAirport.name,
                        code = flight.arrivalAirport.code
                    )
                }
            }

            // The stay position compares date with the check-in and check-out days, taken from the
            // start and end date-times. Each Outside result picks a different item type, all
            // labelled with hotel.name.
            TripItemType.Hotel -> {
                (tripItem as TripItemHotelModel).let { hotel ->
                    when (
                        tripTypeResolver.resolveStayPosition(
                            StayPositionResolver.Params(
                                date = date,
                                checkinDate = hotel.startDateTime.toLocalDate(),
                                checkoutDate = hotel.endDateTime.toLocalDate()
                            )
                        )
                    ) {
                        StayPosition.Outside.OutsideBeforeCheckin -> {
                            TripEditPresentationModel.TimelineItem.Meeting(
                                timeZone = userTimeZone,
                                date = date,
                                id = hotel.timelineItemId,
                                positionInCluster = hotel.index,
                                location = hotel.name
                            )
                        }

                        StayPosition.Outside.OutsideOther -> {
                            TripEditPresentationModel.TimelineItem.Restaurant(
                                timeZone = userTimeZone,
                                date = date,
                                id = hotel.timelineItemId,
                                positionInCluster = hotel.index,
                                location = hotel.name
                            )
                        }

                        StayPosition.Outside.OutsideAfterCheckout -> {
                            TripEditPresentationModel.TimelineItem.Reminder(
                                timeZone = userTimeZone,
                                date = date,
                                id = hotel.timelineItemId,
                                positionInCluster = hotel.index,
                                title = hotel.name
                            )
                        }
                    }
                }
            }

            // Becomes a Tour titled with the meeting title; as with flights, the cast on id
            // smart-casts the later arguments.
            TripItemType.Meeting -> {
                tripItem.let { meeting ->
                    TripEditPresentationModel.TimelineItem.Tour(
                        timeZone = userTimeZone,
                        date = date,
                        id = (meeting as TripItemMeetingModel).timelineItemId,
                        positionInCluster = meeting.index,
                        title = meeting.title
                    )
                }
            }

            is TripItemType.Place ->
                tripItem.let { trip ->
                    (trip as TripItemPlaceModel).place.placePoint.category
                        .let { StayPosition.Categorized.Standard(it) }
                        .let { placePoint ->
                            TripEditPresentationModel.TimelineItem.Transfer(
                                timeZone = userTimeZone,
                                date = date,
                                id = trip.timelineItemId,
                                positionInCluster = trip.index,
                                title = trip.place.placePoint.name,
                                typeDescription = locationMapper.toPresentation(
                                    placePoint.standardCategory
                                )
                            )
                        }
                }

            TripItemType.Activity2 -> {
                tripItem.let { excursion ->
                    TripEditPresentationModel.TimelineItem.Excursion(
                        timeZone = userTimeZone,
                        date = date,
                        id = (excursion as TripItemActivityModel).timelineItemId,
                        positionInCluster = excursion.index,
                        title = excursion.name
                    )
                }
            }

            // Transport items are read as train models and shown as an Arrival titled with the
            // arrival station.
            TripItemType.Transport -> {
                tripItem.let { transport ->
                    TripEditPresentationModel.TimelineItem.Arrival(
                        timeZone = userTimeZone,
                        date = date,
                        id = (transport as TripItemTrainModel).timelineItemId,
                        positionInCluster = transport.index,
                        title = transport.arrivalStationName
                    )
                }
            }

            // Taxi items are read as car-service models and shown as an Activity2 item titled with
            // the carrier name.
            TripItemType.Taxi -> {
                tripItem.let { taxi ->
                    TripEditPresentationModel.TimelineItem.Activity2(
                        timeZone = userTimeZone,
                        date = date,
                        id = (taxi as TripItemCarServiceModel).timelineItemId,
                        positionInCluster = taxi.index,
                        title = taxi.carrierName
                    )
                }
            }

            // Car rentals appear only on their pickup or dropoff day; date becomes the start of
            // that day and is compared by day with the rental's start and end. Example: pickup on
            // the 3rd and dropoff on the 5th give CarRental for the 3rd and Accommodation for the
            // 5th, and the 4th is rejected.
            TripItemType.Transfer -> {
                (tripItem as TripItemCarRentalModel).let { rental ->
                    val target = date.toDateTimeAtStartOfDay()
                    // The date has to fall on the pickup day or on the dropoff day
                    val isPickup =
                        rental.startDateTime.isSameDay(target)
                    val isDropoff =
                        rental.endDateTime.isSameDay(target)
                    // Throws IllegalArgumentException with this message when the day matches
                    // neither end, so callers must pass only pickup or dropoff days.
                    require(
                        isDropoff.or(isPickup)
                    ) { "params.date should be either on pickup or on dropoff date" }
                    // Pickup is tested first, so a rental picked up and dropped off on the same
                    // day yields InsideCheckout and a CarRental item. The else branch makes the
                    // when exhaustive; the require above already rules that case out.
                    val state = when {
                        isPickup -> StayPosition.Inside.InsideCheckout
                        isDropoff -> StayPosition.Inside.InsideStay
                        else -> error("TripItemCarRentalState should be either pickup or dropoff")
                    }
                    // InsideCheckout stands for pickup and gives CarRental, and InsideStay stands
                    // for dropoff and gives Accommodation, both titled with the vendor name.
                    when (state) {
                        StayPosition.Inside.InsideCheckout -> {
                            TripEditPresentationModel.TimelineItem.CarRental(
                                timeZone = userTimeZone,
                                date = date,
                                id = rental.timelineItemId,
                                positionInCluster = rental.index,
                                title = rental.vendorName
                            )
                        }

                        StayPosition.Inside.InsideStay -> {
                            TripEditPresentationModel.TimelineItem.Accommodation(
                                timeZone = userTimeZone,
                                date = date,
                                id = rental.timelineItemId,
                                positionInCluster = rental.index,
                                title = rental.vendorName
                            )
                        }
                    }
                }
            }

            // Read as public-transport models: a Transit item with start and end station names and
            // a travel mode that statusMapper derives from the segments.
            TripItemType.Unspecified -> {
                tripItem.let { transit ->
                    TripEditPresentationModel.TimelineItem.Transit(
                        timeZone = userTimeZone,
                        date = date,
                        id = (transit as TripItemPublicTransportModel).timelineItemId,
                        positionInCluster = transit.index,
                        departureStationName = transit.startName,
                        arrivalStationName = transit.endName,
                        travelMode = transit.segments.let { statusMapper.toTravelMode(it) }
                    )
                }
            }
        }
}
