package app.priretro

import address2.GetAddressFromCoordinateUseCase
import app.flight.model.CoordinatePresentationModel
import app.flight.model.PlaceSuggestion
import app.mapper.CoordinateMapper
import app.mapping.AddPrireTroUseCase
import app.mapping.UpdatePrireTroUseCase
import app.model.Address2
import app.model.Airport
import app.model.CoordinateApplicationModel
import app.transport.ground.PrireTroLocationPresentationModel
import app.trip.items.TripItem
import app.userpreferences.usecases.LoadUserPreferencesUseCase
import io.reactivex.observers.DisposableSingleObserver

// Names the ground-transport helpers (subscribers, callbacks, listeners) use for members of the
// presenter and of the models and use cases it works with.

/** The presenter's coordinate mapper. */
val PrireTroPresenter.coordinateMapper: CoordinateMapper
    get() = locationMapper

/** Adds the chosen route to the timeline. */
val PrireTroPresenter.addPrireTroUseCase: AddPrireTroUseCase
    get() = dateTimeRepository

/** Replaces the timeline item being replanned with the chosen route. */
val PrireTroPresenter.updatePrireTroUseCase: UpdatePrireTroUseCase
    get() = preferencesRepository

/** Loads the user preferences (currency and distance unit). */
val PrireTroPresenter.getCurrencyInfoUseCase: LoadUserPreferencesUseCase
    get() = currencyUseCase

/** The places of a trip item as location suggestions. */
fun ApplicationModelMapper.toPresentation(item: TripItem): List<PlaceSuggestion> = toDetailSections(item)

/** Same as [toPresentation]. */
fun ApplicationModelMapper.toViewModel(item: TripItem): List<PlaceSuggestion> = toDetailSections(item)

/** A trip item's coordinate (present on every place-bearing item) as a presentation model. */
internal fun CoordinateMapper.toPresentation(coordinate: CoordinateApplicationModel?): CoordinatePresentationModel =
    toPresentation(coordinate!!)

/** The region shown after an airport's city. */
internal val Airport.region: String?
    get() = countryCode

/** Looks up the address at the coordinate. */
fun GetAddressFromCoordinateUseCase.reverseGeocode(observer: DisposableSingleObserver<Address2>, coordinate: CoordinateApplicationModel) =
    execute(observer, coordinate)

/** First and second address lines. */
internal val Address2.line1: String?
    get() = addressLine1
internal val Address2.line2: String?
    get() = addressLine2

/** A location under the names ReverseGeocodeCallback gives it (address = the location's name). */
internal fun PrireTroLocationPresentationModel(coordinate: CoordinatePresentationModel, address: String) =
    PrireTroLocationPresentationModel(address, coordinate)

/** The injected coordinate mapper (presentation <-> view model). */
val transport.mapping.ConfigHolder.coordinateMapper: mobileui.mapper.CoordinateMapper
    get() = config

/** A resolved place's point, and that point's coordinate (resolveLocation's names). */
internal val app.place2.PlaceApplicationModel.place: app.place2.PlacePointApplicationModel
    get() = placePoint
internal val app.place2.PlacePointApplicationModel.placePoint: CoordinateApplicationModel
    get() = coordinate

/** A view-model coordinate as a presentation model. */
fun mobileui.mapper.CoordinateMapper.toPresentation(coordinate: com.ixsatix.travel.mobileui.model.CoordinateViewModel): CoordinatePresentationModel =
    toPresentationModel(coordinate)

/** Loads the user preferences the filter's distance unit comes from (the screen's name for it). */
val PrireTroPresenter.filterUseCase: LoadUserPreferencesUseCase
    get() = currencyUseCase
