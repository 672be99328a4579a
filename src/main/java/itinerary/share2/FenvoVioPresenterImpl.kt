/*
 * Lists the user's shareable trip items for the coming year on FenvoVioActivity and shares a URL
 * for the items the user picks. The constructor registers the presenter on the activity. start
 * loads items through tripsUseCase with an inline observer that either fills the adapter or shows
 * the empty state. share shows a loading indicator and hands the URL result to
 * FenvoVioTextObserver, which reaches the activity through the view property. Every view access
 * casts back to FenvoVioActivity, so the injected view must be that activity, and stop disposes
 * both use cases.
 */
package itinerary.share2

import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.defaults.TripStateFactory
import app.share.FenvoVioPresentationModel
import app.dorvavo.GetFenvoVioUrlUseCase
import app.trip.items.TripItem
import app.trip.items.TripItemCarRentalModel
import app.trip.items.TripItemCarServiceModel
import app.trip.items.TripItemFlightModel
import app.trip.items.TripItemHotelModel
import app.trip.items.TripItemTrainModel
import app.trip.items.TripItemType
import app.trips.GetLastKnownTripItemsBetweenUseCase
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.fenvovio.FenvoVioActivity
import logging.Logger
import io.reactivex.observers.DisposableSingleObserver
import org.joda.time.LocalDate
import sharing.ShareableTripItemViewModel
import javax.inject.Inject

class FenvoVioPresenterImpl @Inject constructor
(
        view: FenvoVioActivity,
        private val tripsUseCase: GetLastKnownTripItemsBetweenUseCase,
        private val shareUseCase: GetFenvoVioUrlUseCase,
        private val applicationModelMapper: TripStateFactory
) : FenvoVioPresenter {

    // Held as the provider type, so every use casts it back to FenvoVioActivity.
    val view: FenvoVioPresenterProvider = view

    init {
        // This uses the constructor parameter, not the property, so the activity gets its
        // presenter as soon as this object is created, before start or share can run.
        view.presenter = this
    }

    // Loading stays visible until FenvoVioTextObserver receives the URL or an error.
    override fun share(tripItemIds: ArrayList<String>) {
        (view as FenvoVioActivity).setLoadingVisible(true)
        // A new observer is made for each call, and it holds this presenter so it can reach the
        // activity.
        val observer = FenvoVioTextObserver(this)
        shareUseCase.execute(observer, GetFenvoVioUrlUseCase.GetFenvoVioUrlParams(tripItemIds))
    }

    override fun start() {
        val observer = object : DisposableSingleObserver<List<TripItem>>() {
            // Runs when the use case delivers the trip items, and every view update below happens
            // inside this callback.
            override fun onSuccess(tripItems: List<TripItem>) {
                val items = mutableListOf<FenvoVioPresentationModel>()

                // Keeps flights, hotels, trains, transfers and taxis, then drops repeated tripItemIds and
                // keeps the first of each.
                tripItems
                        .filter {
                            when (it.type) {
                                TripItemType.Flight,
                                TripItemType.Hotel,
                                TripItemType.Transport,
                                TripItemType.Transfer,
                                TripItemType.Taxi -> true
                                else -> false
                            }
                        }
                        .distinctBy { it.tripItemId }
                        .forEach { item ->
                            when (item.type) {
                                // Each branch builds a row whose id, display type, name and start
                                // date come from the typed trip item.
                                TripItemType.Flight -> {
                                    // The cast assumes a Flight item is always a
                                    // TripItemFlightModel, and any other class would throw
                                    // ClassCastException inside onSuccess.
                                    val flight = item as TripItemFlightModel
                                    // The row name combines the destination's name and code, e.g.
                                    // Paris and CDG give "Paris (CDG)".
                                    FenvoVioPresentationModel(
                                            flight.id,
                                            FenvoVioPresentationModel.ItineraryItemType.Flight,
                                            "${flight.destination.name} (${flight.destination.code})",
                                            flight.startDate
                                    )
                                }
                                TripItemType.Hotel -> {
                                    val hotel = item as TripItemHotelModel
                                    FenvoVioPresentationModel(
                                            hotel.id,
                                            FenvoVioPresentationModel.ItineraryItemType.Hotel,
                                            hotel.name,
                                            hotel.startDate
                                    )
                                }
                                // Transport items are read as trains and named by their arrival
                                // station.
                                TripItemType.Transport -> {
                                    val train = item as TripItemTrainModel
                                    FenvoVioPresentationModel(
                                            train.id,
                                            FenvoVioPresentationModel.ItineraryItemType.Train,
                                            train.arrivalStation,
                                            train.startDate
                                    )
                                }
                                // Taxi maps to CarService and Transfer maps to CarRental, and both
                                // are named by their company.
                                TripItemType.Taxi -> {
                                    val carService = item as TripItemCarServiceModel
                                    FenvoVioPresentationModel(
                                            carService.id,
                                            FenvoVioPresentationModel.ItineraryItemType.CarService,
                                            carService.companyName,
                                            carService.startDate
                                    )
                                }
                                TripItemType.Transfer -> {
                                    val carRental = item as TripItemCarRentalModel
                                    FenvoVioPresentationModel(
                                            carRental.id,
                                            FenvoVioPresentationModel.ItineraryItemType.CarRental,
                                            carRental.companyName,
                                            carRental.startDate
                                    )
                                }
                                // the other trip item types cannot be shared
                                else -> null
                            }?.let { items.add(it) }
                        }

                // An empty list also covers the case where every loaded item was filtered out.
                if (items.isNotEmpty()) {
                    (view as FenvoVioActivity).run {
                        viewBinding().run {
                            recyclerView.isVisible = true
                            // The list and the no-trips text are toggled together so that only one
                            // of them shows.
                            noTripsToShareTextView.isGone = true

                            // The adapter's list is replaced by a new ArrayList sized to the rows,
                            // with one ShareableTripItemViewModel per presentation model in the
                            // same order.
                            adapter.items = items.mapTo(ArrayList(items.size)) { item ->
                                ShareableTripItemViewModel(
                                        tripItemId = item.tripItemId,
                                        type = when (item.type) {
                                            // Each presentation type maps to the view model type
                                            // of the same name, and CarRental and CarService stay
                                            // distinct here.
                                            FenvoVioPresentationModel.ItineraryItemType.Flight -> ShareableTripItemViewModel.TripItemType.Flight
                                            FenvoVioPresentationModel.ItineraryItemType.Hotel -> ShareableTripItemViewModel.TripItemType.Hotel
                                            FenvoVioPresentationModel.ItineraryItemType.CarRental -> ShareableTripItemViewModel.TripItemType.CarRental
                                            FenvoVioPresentationModel.ItineraryItemType.CarService -> ShareableTripItemViewModel.TripItemType.CarService
                                            FenvoVioPresentationModel.ItineraryItemType.Train -> ShareableTripItemViewModel.TripItemType.Train
                                        },
                                        endpoint = root.context.run {
                                            // The label is a localized string read from the view's
                                            // context, and car rentals and car services share the
                                            // RideWith text.
                                            when (item.type) {
                                                FenvoVioPresentationModel.ItineraryItemType.Flight -> getString(R.string.FlightTo)
                                                FenvoVioPresentationModel.ItineraryItemType.Hotel -> getString(R.string.StayAt)
                                                FenvoVioPresentationModel.ItineraryItemType.CarRental -> getString(R.string.RideWith)
                                                FenvoVioPresentationModel.ItineraryItemType.CarService -> getString(R.string.RideWith)
                                                FenvoVioPresentationModel.ItineraryItemType.Train -> getString(R.string.TrainTo)
                                            }
                                        },
                                        name = item.name,
                                        date = item.date
                                )
                            }
                            // A full refresh follows because the whole item list was swapped.
                            adapter.notifyDataSetChanged()
                        }
                    }
                } else {
                    (view as FenvoVioActivity).showEmptyState()
                }
            }

            // A failed load is logged and then shown like an empty result, so the user sees the
            // same no-trips state.
            override fun onError(ex: Throwable) {
                Logger.error(ex)
                (view as FenvoVioActivity).showEmptyState()
            }
        }

        // The window runs from today to the same date next year, in the device's default time zone
        // as LocalDate.now() uses it.
        val startDate = LocalDate.now()
        val endDate = LocalDate.now().plusYears(1)

        // Results go to the observer built above.
        tripsUseCase.execute(observer, GetLastKnownTripItemsBetweenUseCase.BetweenParams(startDate, endDate))
    }

    override fun stop() {
        // Disposes both use cases when the screen is destroyed.
        tripsUseCase.dispose()
        shareUseCase.dispose()
    }
}
