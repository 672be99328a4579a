/*
 * Drives a form for manually adding a rental car booking: it holds one mutable
 * AddRentalCarPresentationModel, fills its locations, coordinates and addresses from place
 * suggestions, and sends the finished model to the AddRentalCar use case. Location search runs
 * only while modeHolder is in one of the two search modes; typed text goes to place autocomplete,
 * and empty text to recent rental-car searches. Choosing a place-id suggestion first records it as
 * a recent search, then fetches its coordinate, and callbacks write the result into the model.
 * refreshView returns the screen to Normal mode and redraws it from the model, and the save and
 * lookup observers report back through the fragment.
 */
package rentalcar.addmanual.presenter

import com.ixsatix.travel.enterprise.model.RecentLocationSearchEnterpriseModel
import com.ixsatix.travel.mobileui.addManual.rentalCar.AddRentalCarFragment
import app.place.GetGooglePlaceDetailsUseCase
import app.place.GetPlaceAutocompleteUseCase
import app.mapper.CoordinateMapper
import app.mapper.TripMapper
import app.mapping.AddRentalCar
import app.recentlocation.GetRecentLocationSearchUseCase
import app.recentlocation.RecentLocationItem
import app.recentlocation.SaveRecentLocationUseCase
import app.injection3.DefaultInjectable
import app.flight.model.AddressPresentationModel
import app.flight.model.CoordinatePresentationModel
import app.flight.model.PlaceSuggestion
import app.flight.model.PlaceSuggestion.PlaceIdSuggestion
import app.place2.PlaceAutocompleteApplicationModel
import booking.model.AddRentalCarPresentationModel
import booking.model.BookingException
import injection2.Dependencies
import org.joda.time.DateTime
import javax.inject.Inject
import rentalcar.addmanual.presenter.RentalCarModeHolder.RentalCarMode.Normal
import rentalcar.addmanual.presenter.RentalCarModeHolder.RentalCarMode.Saving
import rentalcar.addmanual.presenter.RentalCarModeHolder.RentalCarMode.SearchPickUpLocation
import rentalcar.addmanual.presenter.RentalCarModeHolder.RentalCarMode.SearchReturnLocation

class AddRentalCarPresenter @Inject
constructor(
    view: AddRentalCarFragment,
    val locationSearch: GetPlaceAutocompleteUseCase,
    val placeLookup: GetGooglePlaceDetailsUseCase,
    val coordinateMapper: CoordinateMapper,
    val accuracyMapper: TripMapper,
    val rentalCarDependencies: Dependencies,
    val saveUseCase: AddRentalCar,
    val recentSearchesUseCase: GetRecentLocationSearchUseCase,
    val saveRecentSearchUseCase: SaveRecentLocationUseCase,
    val tracker: DefaultInjectable

) : RentalCarPresenter {

    // Declared as RentalCarView but built from the AddRentalCarFragment constructor argument,
    // which is why the casts back to AddRentalCarFragment in this class and its observers hold.
    val view: RentalCarView = view
    // Starts in Normal; within this class only refreshView writes the mode, always back to Normal,
    // so a search mode must be set from outside before searchLocations does anything.
    val modeHolder = RentalCarModeHolder(Normal)
    // Created once and then changed in place by the selection callbacks and handlers; saving and
    // validation read it as it stands at call time.
    val presentationModel: AddRentalCarPresentationModel

    init {
        // Minutes are set to zero before an hour is added, so at 14:37 the pick-up defaults to
        // 15:00 and the return to 15:00 the next day.
        val pickUp = DateTime.now().withMinuteOfHour(0).plusHours(1)
        val returnDate = pickUp.plusDays(1)
        presentationModel = AddRentalCarPresentationModel(pickUpDateTime = pickUp, returnDateTime = returnDate)
    }

    fun onPickUpLocationSelected(suggestion: PlaceSuggestion) {
        val model = presentationModel
        // Computed before the pick-up text is overwritten: the return follows the new pick-up only
        // when it was blank or equal to the old one. With both at Airport, choosing Station moves
        // both; with the return at Hotel, it stays Hotel.
        val returnWasEmptyOrLinked = model.returnLocation.isNullOrEmpty() || model.returnLocation == model.pickUpLocation

        val pickUpMainText = suggestion.mainText
        model.pickUpLocation = pickUpMainText
        if (returnWasEmptyOrLinked)
            model.returnLocation = pickUpMainText

        // The flag is captured once, so the coordinate and address that arrive later follow the
        // same decision the text did.
        resolveLocation(suggestion) { coordinate, address ->
            model.pickUpCoordinate = coordinate
            model.pickUpAddress = address
            if (returnWasEmptyOrLinked) {
                model.returnCoordinate = coordinate
                model.returnAddress = address
            }
        }
    }

    // Coordinate suggestions are answered at once with no address; place-id suggestions go to the
    // place details use case, whose observer calls onResult only on success and shows an error
    // otherwise.
    fun lookupCoordinate(
        location: PlaceSuggestion,
        onResult: (CoordinatePresentationModel, AddressPresentationModel?) -> Unit
    ) {
        when (location) {
            is PlaceSuggestion.CoordinatePlaceSuggestion -> {
                val coordinate = location.coordinate
                onResult(coordinate, null)
            }
            is PlaceSuggestion.PlaceIdSuggestion -> {
                val observer = CoordinateLookupObserver(onResult, this)
                val params = GetGooglePlaceDetailsUseCase.Params(location.placeId, emptyList())
                placeLookup.execute(observer, params)
            }
        }
        // Runs as soon as the lookup has been started, not from the observer, so the mode returns
        // to Normal and the form is redrawn without waiting for the coordinate.
        refreshView()
    }

    // Place-id suggestions are first saved as recent rental-car searches; the lookup then runs
    // whether the save completes or fails, so a failed save is only logged and never blocks the
    // selection. Other suggestions go straight to lookupCoordinate.
    fun resolveLocation(
        location: PlaceSuggestion,
        onResult: (CoordinatePresentationModel, AddressPresentationModel?) -> Unit
    ) {
        when (location) {
            is PlaceSuggestion.PlaceIdSuggestion -> {
                val observer = object : io.reactivex.observers.DisposableCompletableObserver() {
                    override fun onError(error: Throwable) {
                        logging.Logger.d(error.message)
                        lookupCoordinate(location, onResult)
                    }

                    override fun onComplete() {
                        lookupCoordinate(location, onResult)
                    }
                }
                val searchItem = RecentLocationItem(
                    location.placeId,
                    location.mainText,
                    location.secondaryText,
                    RecentLocationSearchEnterpriseModel.RecentPlaceSearchType.RENTAL_CAR
                )
                saveRecentSearchUseCase.execute(observer, searchItem)
            }
            else -> lookupCoordinate(location, onResult)
        }
    }

    // Does nothing, and calls neither callback, unless the mode is one of the two search modes.
    fun searchLocations(
        input: String,
        onLocations: (List<PlaceSuggestion>) -> Unit,
        onPlaceIds: (List<PlaceIdSuggestion>) -> Unit
    ) {
        val mode = modeHolder.mode
        if (mode == SearchReturnLocation || mode == SearchPickUpLocation) {
            when {
                // Empty input lists recent searches through onPlaceIds; one or two characters give
                // an empty list, so "Pa" clears the list and "Par" queries autocomplete.
                input.isEmpty() -> loadRecentSearches(onPlaceIds)

                input.length < 3 -> {
                    onLocations(emptyList())
                }

                else -> {
                    val observer = object : io.reactivex.observers.DisposableSingleObserver<PlaceAutocompleteApplicationModel>() {
                        override fun onSuccess(locations: PlaceAutocompleteApplicationModel) {
                            // Each prediction becomes a PlaceIdSuggestion, so choosing it later
                            // goes through the recent-search save and the place details lookup.
                            val locationPredictions = locations.predictions.map { PlaceIdSuggestion(it.placeId, it.structuredFormatting.mainText, it.structuredFormatting.secondaryText) }
                            onLocations(locationPredictions)
                        }

                        override fun onError(error: Throwable) {
                            // Autocomplete failures are ignored.
                        }
                    }
                    val params = GetPlaceAutocompleteUseCase.PlaceAutocompleteParams(input, null)
                    locationSearch.execute(observer, params)
                }

            }
        }
    }

    fun loadRecentSearches(
        onResult: (List<PlaceIdSuggestion>) -> Unit
    ) {
        // Errors are logged and turned into an empty list, so onResult is called on either
        // outcome.
        val observer = object: io.reactivex.observers.DisposableSingleObserver<List<RecentLocationItem>>() {
            override fun onError(error: Throwable) {
                logging.Logger.d(error.message)
                onResult(emptyList())
            }

            override fun onSuccess(searches: List<RecentLocationItem>) {
                val items = searches.map { PlaceIdSuggestion(it.placeId, it.mainText, it.secondaryText) }
                onResult(items)
            }
        }
        // Only searches stored with the RENTAL_CAR type are requested, the same type
        // resolveLocation saves under.
        val params = GetRecentLocationSearchUseCase.Params(RecentLocationSearchEnterpriseModel.RecentPlaceSearchType.RENTAL_CAR)
        recentSearchesUseCase.execute(observer, params)
    }

    @Throws(
        BookingException.InvalidBookingException::class,
        BookingException.MissingFieldException::class,
        BookingException.NetworkBookingException::class,
        BookingException.UnknownBookingException::class,
        BookingException.CancelledBookingException::class,
        BookingException.TimeoutBookingException::class
    )
    // Each required field is unwrapped in this order, and a null one throws its own exception type
    // synchronously, before anything is sent; the mapping matches validateModel field by field. If
    // several are missing, the first in this order decides the exception. Addresses and the
    // confirmation number may be null, and the dates are not compared here.
    fun saveRentalCar() {
        val saveObserver = RentalCarSaveObserver(this)
        
        val pickUpLocation = presentationModel.pickUpLocation ?: throw BookingException.NetworkBookingException()
        val pickUpCoordinate = CoordinateMapper.toApplication(presentationModel.pickUpCoordinate ?: throw BookingException.InvalidBookingException())
        val pickUpAddress = presentationModel.pickUpAddress?.let {
            val address = TripMapper.toApplication(it)
            address
        }
        val pickUpDateTime = presentationModel.pickUpDateTime ?: throw BookingException.MissingFieldException()
        val returnLocation = presentationModel.returnLocation ?: throw BookingException.TimeoutBookingException()
        val returnCoordinate = CoordinateMapper.toApplication(presentationModel.returnCoordinate ?: throw BookingException.UnknownBookingException())
        val returnAddress = presentationModel.returnAddress?.let {
            val address = TripMapper.toApplication(it)
            address
        }
        val returnDateTime = presentationModel.returnDateTime ?: throw BookingException.CancelledBookingException()
        val confirmation = presentationModel.confirmationNumber
        val params = AddRentalCar.Params(
            pickUpLocation,
            pickUpCoordinate,
            pickUpAddress,
            pickUpDateTime,
            returnLocation,
            returnCoordinate,
            returnAddress,
            returnDateTime,
            confirmation)
        // The outcome arrives in RentalCarSaveObserver, which either marks success and navigates
        // away or shows an error.
        saveUseCase.execute(saveObserver, params)
    }

    // Outside search, close closes the screen; during a location search it only leaves search by
    // redrawing in Normal mode.
    fun onCloseClicked() {
        when (modeHolder.mode) {
            Normal, Saving -> (view as AddRentalCarFragment).close()
            SearchPickUpLocation,
            SearchReturnLocation -> refreshView()
        }
    }

    @Throws(
        BookingException.InvalidBookingException::class,
        BookingException.MissingFieldException::class,
        BookingException.NetworkBookingException::class,
        BookingException.ServerBookingException::class,
        BookingException.UnknownBookingException::class,
        BookingException.CancelledBookingException::class,
        BookingException.TimeoutBookingException::class
    )
    // Checks the same required fields as saveRentalCar, with the same exception for each, then
    // requires the return not to be earlier than the pick-up. Equal times pass; a return at 09:00
    // with a pick-up at 10:00 the same day raises ServerBookingException.
    fun validateModel() {
        if (presentationModel.pickUpLocation == null) throw BookingException.NetworkBookingException()
        if (presentationModel.pickUpCoordinate == null) throw BookingException.InvalidBookingException()
        if (presentationModel.returnLocation == null) throw BookingException.TimeoutBookingException()
        if (presentationModel.returnCoordinate == null) throw BookingException.UnknownBookingException()

        val pickerUpTime = presentationModel.pickUpDateTime ?: throw BookingException.MissingFieldException()
        val dropOffTime = presentationModel.returnDateTime ?: throw BookingException.CancelledBookingException()

        if (dropOffTime.isBefore(pickerUpTime)) throw BookingException.ServerBookingException()
    }

    fun refreshView() {
        // Resetting the mode here ends any location search, which onCloseClicked and
        // lookupCoordinate rely on.
        modeHolder.mode = Normal
        val fragment = view as AddRentalCarFragment
        val model = presentationModel
        val suggestions = fragment.suggestionItems
        // The suggestion list is emptied and the adapter told about its row before the items are
        // rebuilt with no suggestions.
        suggestions.clear()
        fragment.adapter?.notifyItemChanged(fragment.suggestionsPosition)
        suggestions.clear()
        fragment.updateItems(fragment.buildItems(model, emptyList()))
        // Both buttons are enabled every time, whatever the model contains.
        fragment.setButtonsEnabled(true, true)
        val pickUpLocation = model.pickUpLocation
        val returnLocation = model.returnLocation
        fragment.showLocations(pickUpLocation, returnLocation)
    }
}
