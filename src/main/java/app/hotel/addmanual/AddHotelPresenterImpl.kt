/*
 * Drives the manual add-hotel screen by filling one shared AddHotelPresentationModel and
 * submitting it for saving. A chosen suggestion goes through selectLocation, which for place-id
 * suggestions first records a recent search. It then goes to handleLocationSelected, which stores
 * coordinates directly or starts an asynchronous place-details lookup whose CoordinateObserver
 * writes back into the model. saveHotel and validateInput read that same model, so
 * presentationModel must be assigned before any of these methods runs.
 */
package app.hotel.addmanual

import app.extensions.FragmentAccessibilityHelper
import app.flight.model.AddressPresentationModel
import app.flight.model.CoordinatePresentationModel
import app.flight.model.PlaceSuggestion
import app.hotel.edit.AddHotelPresentationModel
import app.hotel.edit.HotelEditException
import app.hotel.mapper.MapUtils
import logging.Logger
import app.mapper.CoordinateMapper
import app.mapper.TripMapper
import app.mapping.AddHotelUseCase
import app.model.AmenitiesModel
import app.place.GetGooglePlaceDetailsUseCase
import app.place.GetPlaceAutocompleteUseCase
import app.recentlocation.GetRecentLocationSearchUseCase
import app.recentlocation.RecentLocationItem
import app.recentlocation.SaveRecentLocationUseCase
import io.reactivex.observers.DisposableCompletableObserver
import carservice.di.CarServiceDependencies
import com.emburse.allianz.travel.R
import com.ixsatix.travel.enterprise.model.RecentLocationSearchEnterpriseModel
import com.ixsatix.travel.mobileui.addManual.hotel.AddHotelFragment
import javax.inject.Inject

class AddHotelPresenterImpl @Inject constructor(
    view: AddHotelFragment,
    val dataSource: GetPlaceAutocompleteUseCase,
    private val searchUseCase: GetGooglePlaceDetailsUseCase,
    val coordinateMapper: CoordinateMapper,
    val addressMapper: TripMapper,
    private val presentationMapper: CarServiceDependencies,
    private val saveUseCase: AddHotelUseCase,
    val suggestionsSource: GetRecentLocationSearchUseCase,
    private val locationSearchUseCase: SaveRecentLocationUseCase,
    private val locationMapper: MapUtils
) : AddHotelPresenter {
    /**
     * Holds the fragment under its view interface; the casts back to AddHotelFragment here and in
     * the observers always succeed, because this is the same fragment passed to the constructor.
     */
    val view: AddHotelView = view

    /**
     * Must be assigned before saveHotel, validateInput, selectLocation or showHotelSearch runs, or
     * reading it throws UninitializedPropertyAccessException; the observers change its fields in
     * place.
     */
    lateinit var presentationModel: AddHotelPresentationModel

    val uiState = UiState(UiState.Mode.Normal)

    /**
     * Throws a HotelEditException subtype synchronously if location, coordinate or either date is
     * missing, so nothing is submitted in that case; otherwise HotelSaveObserver receives the
     * outcome.
     */
    fun saveHotel() {
        val observer = HotelSaveObserver(this)
        val presentationModel = presentationModel
        val location = presentationModel.location
            ?: throw HotelEditException.InvalidDatesException()
        val coordinate = presentationModel.coordinate
            ?: throw HotelEditException.InvalidPhoneNumberException()
        val checkInDateTime = presentationModel.checkInDateTime
            ?: throw HotelEditException.InvalidCoordinateException()
        val checkOutDateTime = presentationModel.checkOutDateTime
            ?: throw HotelEditException.InvalidAddressException()
        // The name falls back to the location text: with no name and location "Central Station",
        // the hotel is saved as "Central Station". Address and amenities are mapped only when
        // present and are otherwise passed as null.
        saveUseCase.execute(
            observer,
            AddHotelUseCase.AddHotelParams(
                coordinateMapper.toApplication(coordinate),
                checkInDateTime,
                checkOutDateTime,
                presentationModel.name ?: location,
                presentationModel.address?.let { addressMapper.toApplication(it) },
                presentationModel.placeId,
                presentationModel.description,
                presentationModel.phoneNumber,
                presentationModel.emailAddress,
                presentationModel.website,
                presentationModel.amenities?.let { amenities ->
                    AmenitiesModel(
                        amenities.title,
                        amenities.body,
                        amenities.amenities.map {
                            AmenitiesModel.AmenityModel(it.title, it.body, it.iconColor, it.imageUrl)
                        }
                    )
                }
            )
        )
    }

    /**
     * Normal and Saving close the screen; during a location search, back returns to the form
     * instead of closing it.
     */
    fun onBackPressed() {
        when (uiState.mode) {
            UiState.Mode.Normal, UiState.Mode.Saving -> (view as AddHotelFragment).close()
            UiState.Mode.SearchHotelLocation -> showHotelSearch()
        }
    }

    /**
     * Checks location, coordinate, check-in and check-out in that order, throwing for the first
     * one missing, then rejects a check-out earlier than check-in; equal times pass because
     * isBefore is strict.
     */
    fun validateInput() {
        presentationModel.run {
            location ?: throw HotelEditException.InvalidDatesException()
            coordinate ?: throw HotelEditException.InvalidPhoneNumberException()
            val checkIn = checkInDateTime
                ?: throw HotelEditException.InvalidCoordinateException()
            val checkOut = checkOutDateTime
                ?: throw HotelEditException.InvalidAddressException()
            if (checkOut.isBefore(checkIn)) throw HotelEditException.MissingNameException()
        }
    }

    /**
     * Coordinate suggestions go straight into the model with no address; place-id suggestions are
     * resolved asynchronously, so their coordinate and address arrive later through
     * CoordinateObserver.
     */
    fun handleLocationSelected(selectedSuggestion: PlaceSuggestion) {
        val processLocation = { coordinate: CoordinatePresentationModel, address: AddressPresentationModel? ->
            presentationModel.coordinate = coordinate
            presentationModel.address = address
        }
        when (selectedSuggestion) {
            is PlaceSuggestion.CoordinatePlaceSuggestion -> processLocation(selectedSuggestion.coordinate, null)
            is PlaceSuggestion.PlaceIdSuggestion ->
                searchUseCase.execute(
                    CoordinateObserver(processLocation, this),
                    GetGooglePlaceDetailsUseCase.GooglePlaceDetailsParams(
                        selectedSuggestion.placeId,
                        emptyList()
                    )
                )
        }
        // Runs at once, before any lookup finishes, so the form is redrawn with the new location
        // text while the coordinate may still be unset.
        showHotelSearch()
    }

    /**
     * The location text is set immediately. Place-id suggestions are then saved as a recent hotel
     * search, and handleLocationSelected runs whether that save completes or fails, so a failed
     * save is only logged.
     */
    fun selectLocation(location: PlaceSuggestion) {
        presentationModel.location = location.mainText

        if (location is PlaceSuggestion.PlaceIdSuggestion) {
            locationSearchUseCase.execute(
                object : DisposableCompletableObserver() {
                    override fun onComplete() = handleLocationSelected(location)
                    override fun onError(throwable: Throwable) {
                        Logger.logError(throwable.message)
                        handleLocationSelected(location)
                    }
                },
                RecentLocationItem(
                    location.placeId,
                    location.mainText,
                    location.secondaryText,
                    RecentLocationSearchEnterpriseModel.RecentPlaceSearchType.HOTEL
                )
            )
        } else {
            handleLocationSelected(location)
        }
    }

    /**
     * Rebuilds the form from the current model: it resets the mode, refreshes the previously
     * selected item, replaces the list with freshly built components, and re-enables the search
     * field with the location text.
     */
    fun showHotelSearch() {
        uiState.mode = UiState.Mode.Normal
        val presentationModel = presentationModel
        (view as AddHotelFragment).run {
            data.clear()
            adapter?.notifyItemChanged(selectedPosition)
            data.clear()
            submitItems(buildComponents(presentationModel, emptyList()))
            animateButtonsVisibility(true, true)
            hotelSearchField.run {
                searchText = presentationModel.location
                isClickable = true
                enabled = true
                onAction?.invoke()
                // The text-changed callback receives the YourHotel string resource, not the
                // location text set above.
                onTextChanged?.invoke(requireContext().getString(R.string.YourHotel))
            }

            with(FragmentAccessibilityHelper) { this@run.updateAccessibility() }
        }
    }
}
