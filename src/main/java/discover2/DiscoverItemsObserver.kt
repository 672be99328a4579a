/*
 * Turns the trip items from one availability fetch into map markers held in the presenter's
 * placeMarkers list. onSuccess branches on each item's type and casts the item to the matching
 * model class. It then builds one or two DiscoverTripItemPresentationModel entries, converting
 * coordinates through presenter.tripItemMapper.coordinateMapper. Each success replaces the whole
 * list, and the optional onComplete callback runs only after that.
 */
package discover2

import discover.model.coordinate
import discover.model.discoverPlaceSource
import io.reactivex.observers.DisposableSingleObserver
import discover.model.DiscoverPlaceSource
import discover.model.DiscoverTripItemPresentationModel
import logging.Logger
import app.trip.timeline.PlaceKind
import app.trip.items.TripItem
import app.trip.items.TripItemCarRentalModel
import app.trip.items.TripItemCarServiceModel
import app.trip.items.TripItemFlightModel
import app.trip.items.TripItemHotelModel
import app.trip.items.TripItemMeetingModel
import app.trip.items.TripItemOfficeModel
import app.trip.items.TripItemPlaceModel
import app.trip.items.TripItemTrainModel
import app.trip.items.TripItemType

/**
 * Keeps nothing of its own between emissions; it uses the presenter's mutable placeMarkers list
 * and its tripItemMapper.
 */
class DiscoverItemsObserver(
    private val presenter: DiscoverPresenter,
    private val onComplete: (() -> Unit)?
) : DisposableSingleObserver<List<TripItem>>() {

    /**
     * A failure leaves placeMarkers exactly as they were, so the markers of the previous
     * successful fetch remain, and onComplete is not called.
     */
    override fun onError(e: Throwable) {
        Logger.error("DiscoverPresenter - onError() called with: e = [$e]")
    }

    /**
     * Example: a list with one flight and then one hotel gives three markers in list order:
     * departure airport, arrival airport, hotel. An empty list leaves placeMarkers empty and still
     * calls onComplete. The flatMap result is built completely before addAll runs, so if any cast
     * below throws, placeMarkers stays cleared and onComplete is not reached.
     */
    override fun onSuccess(t: List<TripItem>) {
        // Clearing first makes each success replace the markers instead of appending to those of
        // an earlier fetch.
        presenter.placeMarkers.clear()
        // Each trip item becomes one marker, or two for items with a start and an end location
        presenter.placeMarkers.addAll(
            t.flatMap { tripItem ->
                return@flatMap when (tripItem.type) {
                    // Both flight markers share the same TripItemSource id and the same start and
                    // end times; only name, coordinate and address differ, taken from the
                    // departure side and from the arrival side.
                    TripItemType.Flight -> {
                        // The cast relies on type Flight always coming with a TripItemFlightModel;
                        // any other class throws ClassCastException.
                        val flight = tripItem as TripItemFlightModel
                        // Each name is the airport name followed by its code in parentheses, and
                        // each address is the airport city, a newline, then the terminal.
                        listOf(
                            DiscoverTripItemPresentationModel(
                                name = "${flight.departureAirport.name} (${flight.departureAirport.code})",
                                coordinatePresentationModel = presenter.tripItemMapper.coordinateMapper.mapToPresentation(flight.startCoordinate),
                                source = DiscoverPlaceSource.TripItemSource(flight.tripItemId),
                                placeType = PlaceKind.Restaurant,
                                startDateTime = flight.startDateTime,
                                endDateTime = flight.endDateTime,
                                address = "${flight.departureAirport.city}\n${flight.departureTerminal}",
                                phone = null,
                                website = null,
                                email = null
                            ), DiscoverTripItemPresentationModel(
                                name = "${flight.arrivalAirport.name} (${flight.arrivalAirport.code})",
                                coordinatePresentationModel = presenter.tripItemMapper.coordinateMapper.mapToPresentation(flight.endCoordinate),
                                source = DiscoverPlaceSource.TripItemSource(flight.tripItemId),
                                placeType = PlaceKind.Restaurant,
                                startDateTime = flight.startDateTime,
                                endDateTime = flight.endDateTime,
                                address = "${flight.arrivalAirport.city}\n${flight.arrivalTerminal}",
                                phone = null,
                                website = null,
                                email = null
                            )
                        )
                    }
                    // A hotel gives a single marker at endCoordinate, and this is the only branch
                    // that passes an email; the address is null when hotel.address is null.
                    TripItemType.Hotel -> {
                        val hotel = tripItem as TripItemHotelModel
                        listOf(
                            DiscoverTripItemPresentationModel(
                                name = hotel.name,
                                coordinatePresentationModel = presenter.tripItemMapper.coordinateMapper.mapToPresentation(hotel.endCoordinate),
                                source = DiscoverPlaceSource.TripItemSource(hotel.tripItemId),
                                placeType = PlaceKind.Store,
                                startDateTime = hotel.startDateTime,
                                endDateTime = hotel.endDateTime,
                                address = hotel.address?.formatted(),
                                phone = hotel.phone,
                                website = hotel.website,
                                email = hotel.email
                            )
                        )
                    }
                    // A meeting marker takes the title as its name and endCoordinate as its
                    // position. Its address is the formatted summary, which is null when the
                    // summary is null, and its website is the meeting url.
                    TripItemType.Meeting -> {
                        val meeting = tripItem as TripItemMeetingModel
                        listOf(
                            DiscoverTripItemPresentationModel(
                                name = meeting.title,
                                coordinatePresentationModel = presenter.tripItemMapper.coordinateMapper.mapToPresentation(meeting.endCoordinate),
                                source = DiscoverPlaceSource.TripItemSource(meeting.tripItemId),
                                placeType = PlaceKind.Station,
                                startDateTime = meeting.startDateTime,
                                endDateTime = meeting.endDateTime,
                                address = meeting.summary?.formatted(),
                                phone = null,
                                website = meeting.url,
                                email = null
                            )
                        )
                    }
                    is TripItemType.Place -> {
                        // Place is matched with `is`, not by equality like the other types. Its
                        // marker sits at startCoordinate, and its PlaceKind comes from the place's
                        // own category through placeCategoryMapper instead of a fixed value.
                        val place = tripItem as TripItemPlaceModel
                        listOf(
                            DiscoverTripItemPresentationModel(
                                name = place.place.place.name,
                                coordinatePresentationModel = presenter.tripItemMapper.coordinateMapper.mapToPresentation(place.startCoordinate),
                                source = DiscoverPlaceSource.TripItemSource(place.tripItemId),
                                placeType = PlaceKind.Place(presenter.tripItemMapper.placeCategoryMapper.mapToPresentation(place.place.place.type)),
                                startDateTime = place.startDateTime,
                                endDateTime = place.endDateTime,
                                address = place.place.placeAddress?.formatted(),
                                phone = place.place.phone,
                                website = place.place.website,
                                email = null
                            )
                        )
                    }
                    // A single marker at endCoordinate; its name, address, phone and website come
                    // from the TripItemOfficeModel the item is cast to.
                    TripItemType.Activity2 -> {
                        val activity = tripItem as TripItemOfficeModel
                        listOf(
                            DiscoverTripItemPresentationModel(
                                name = activity.name,
                                coordinatePresentationModel = presenter.tripItemMapper.coordinateMapper.mapToPresentation(activity.endCoordinate),
                                source = DiscoverPlaceSource.TripItemSource(activity.tripItemId),
                                placeType = PlaceKind.Stadium,
                                startDateTime = activity.startDateTime,
                                endDateTime = activity.endDateTime,
                                address = activity.address?.formatted(),
                                phone = activity.phone,
                                website = activity.website,
                                email = null
                            )
                        )
                    }
                    // Two markers. The departure one is named after the carrier and sits at
                    // startCoordinate with the departure address. The arrival one takes the item's
                    // summary as its name and sits at endCoordinate with the arrival address.
                    TripItemType.Transport -> {
                        val train = tripItem as TripItemTrainModel
                        listOf(
                            DiscoverTripItemPresentationModel(
                                name = train.carrierName,
                                coordinatePresentationModel = presenter.tripItemMapper.coordinateMapper.mapToPresentation(train.startCoordinate),
                                source = DiscoverPlaceSource.TripItemSource(train.tripItemId),
                                placeType = PlaceKind.Hospital,
                                startDateTime = train.startDateTime,
                                endDateTime = train.endDateTime,
                                address = train.departureAddress?.formatted(),
                                phone = null,
                                website = null,
                                email = null
                            ), DiscoverTripItemPresentationModel(
                                name = train.summary,
                                coordinatePresentationModel = presenter.tripItemMapper.coordinateMapper.mapToPresentation(train.endCoordinate),
                                source = DiscoverPlaceSource.TripItemSource(train.tripItemId),
                                placeType = PlaceKind.Hospital,
                                startDateTime = train.startDateTime,
                                endDateTime = train.endDateTime,
                                address = train.arrivalAddress?.formatted(),
                                phone = null,
                                website = null,
                                email = null
                            )
                        )
                    }
                    TripItemType.Taxi -> {
                        val taxi = tripItem as TripItemCarServiceModel
                        // Each end's name falls back through three values: airport name, then the
                        // raw address value, then the carrier name. Example: a pick-up with no
                        // airport name but with an address shows the address value; with neither,
                        // it shows the carrier name.
                        listOf(
                            DiscoverTripItemPresentationModel(
                                name = taxi.pickUpAirportName ?: taxi.pickUpAddress?.value
                                ?: taxi.carrierName,
                                coordinatePresentationModel = presenter.tripItemMapper.coordinateMapper.mapToPresentation(taxi.startCoordinate),
                                source = DiscoverPlaceSource.TripItemSource(taxi.tripItemId),
                                placeType = PlaceKind.Hotel,
                                startDateTime = taxi.startDateTime,
                                endDateTime = taxi.endDateTime,
                                address = taxi.pickUpAddress?.formatted(),
                                phone = null,
                                website = null,
                                email = null
                            ),
                            DiscoverTripItemPresentationModel(
                                name = taxi.dropOffAirportName ?: taxi.dropOffAddress?.value
                                ?: taxi.carrierName,
                                coordinatePresentationModel = presenter.tripItemMapper.coordinateMapper.mapToPresentation(taxi.endCoordinate),
                                source = DiscoverPlaceSource.TripItemSource(taxi.tripItemId),
                                placeType = PlaceKind.Hotel,
                                startDateTime = taxi.startDateTime,
                                endDateTime = taxi.endDateTime,
                                address = taxi.dropOffAddress?.formatted(),
                                phone = null,
                                website = null,
                                email = null
                            )
                        )
                    }
                    // Of the two-marker branches, this is the only one whose two ends get
                    // different kinds: Home for pick-up and Work for drop-off.
                    TripItemType.Transfer -> {
                        val carRental = tripItem as TripItemCarRentalModel
                        // The fallback chain is the same as for taxis, except that it starts with
                        // the airport city rather than an airport name.
                        listOf(
                            DiscoverTripItemPresentationModel(
                                name = carRental.pickupAirport?.city ?: carRental.pickupAddress?.value
                                ?: carRental.carrierName,
                                coordinatePresentationModel = presenter.tripItemMapper.coordinateMapper.mapToPresentation(carRental.startCoordinate),
                                source = DiscoverPlaceSource.TripItemSource(carRental.tripItemId),
                                placeType = PlaceKind.Home,
                                startDateTime = carRental.startDateTime,
                                endDateTime = carRental.endDateTime,
                                address = carRental.pickupAddress?.formatted(),
                                phone = null,
                                website = null,
                                email = null
                            ),
                            DiscoverTripItemPresentationModel(
                                name = carRental.dropoffAirport?.city ?: carRental.dropoffAddress?.value
                                ?: carRental.carrierName,
                                coordinatePresentationModel = presenter.tripItemMapper.coordinateMapper.mapToPresentation(carRental.endCoordinate),
                                source = DiscoverPlaceSource.TripItemSource(carRental.tripItemId),
                                placeType = PlaceKind.Work,
                                startDateTime = carRental.startDateTime,
                                endDateTime = carRental.endDateTime,
                                address = carRental.dropoffAddress?.formatted(),
                                phone = null,
                                website = null,
                                email = null
                            )
                        )
                    }
                    // Items of unspecified type produce no marker and drop out of the list without
                    // an error.
                    TripItemType.Unspecified -> emptyList()
                }
            }
        )
        // onComplete is nullable; when it is set, it runs after addAll, so a callback that reads
        // placeMarkers sees this fetch's markers.
        onComplete?.invoke()
    }
}
