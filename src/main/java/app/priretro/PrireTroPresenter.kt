/*
 * Runs a screen for finding public transport routes between two places. It keeps the chosen
 * origin, destination, filter and screen mode, and asks use cases for place suggestions, place
 * details, trip items, user preferences and routes. The results go into the fragment it holds.
 * Almost all work is asynchronous: each use case gets an RxJava observer, which either calls back
 * into the presenter or hands lists to a lambda the caller passed in. The mode field links the
 * screen states: showLocationForm and showRoutes set it, searchLocations runs only in search mode,
 * and onBackPressed picks the previous state from it. The lateinit fields toLocation,
 * nextTimelineItemStartDateTime and transportFilter must be set before the form, the filter
 * screen, trip-item loading or a route search runs.
 */
package app.priretro

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.emburse.allianz.travel.R
import com.ixsatix.travel.enterprise.model.RecentLocationSearchEnterpriseModel
import com.ixsatix.travel.enterprise.model.VehicleEnterpriseType
import com.ixsatix.travel.enterprise.model.userPreferences.DistanceUnit
import com.ixsatix.travel.mobileui.components.ComponentsListAdapter
import com.ixsatix.travel.mobileui.prireTro.PrireTroFilter
import com.ixsatix.travel.mobileui.prireTro.PrireTroFilterFragment
import com.ixsatix.travel.mobileui.prireTro.PrireTroFragment
import com.ixsatix.travel.mobileui.prireTro.model.PrireTroLocation
import javax.inject.Inject
import org.joda.time.DateTime
import app.transport.PublicTransportApplicationModel as PublicTransportModel
import app.transport.lowestPrice
import app.transport.ground.PrireTroLocationPresentationModel
import app.place.GetPlaceAutocompleteUseCase
import app.place.GetGooglePlaceDetailsUseCase
import transport2.GetPublicTransportUseCase
import app.userpreferences.usecases.LoadUserPreferencesUseCase
import app.mapping.AddPrireTroUseCase
import app.mapping.UpdatePrireTroUseCase
import app.trips.GetLastKnownTripItemsBetweenUseCase
import app.trip.items.TripItem
import app.place2.PlaceApplicationModel
import app.place2.PlaceAutocompleteApplicationModel
import app.flight.model.PlaceSuggestion
import app.flight.model.PlaceSuggestion.CoordinatePlaceSuggestion
import app.flight.model.PlaceSuggestion.PlaceIdSuggestion
import app.userpreferences.UserPreferencesApplicationModel
import app.recentlocation.GetRecentLocationSearchUseCase
import app.recentlocation.SaveRecentLocationUseCase
import app.recentlocation.RecentLocationItem
import app.alvemex.PrireTroFilterPresentationModel as PrireTroFilterModel
import app.priretro.PrireTroScreen.EditLocationsForm
import app.priretro.PrireTroScreen.SearchLocation
import app.priretro.PrireTroScreen.ShowRoutesFromEditLocationForm
import app.priretro.PrireTroScreen.ShowRoutesFromSearchLocation
import app.priretro.nav.TransitionOpenLambda
import app.priretro.nav.ClearFocusLambda
import app.priretro.nav.BottomSheetCollapseLambda
import app.priretro.nav.MapReadyCallback
import app.mapper.CoordinateMapper
import location2.GetLastLocationUseCase
import address2.GetAddressFromCoordinateUseCase
import app.component.DividerViewModel
import app.component.ShadowViewModel
import app.component.ComponentViewModel
import app.analytics.PrireTroRouteAnalytics
import app.priretro.nav.PrireTroAccessibility
import logging.Logger
import com.google.android.gms.maps.MapsInitializer
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.observers.DisposableSingleObserver
import app.priretro.SetFirstLocation
import app.priretro.CoordinateLookupSubscriber
import app.priretro.RecentSearchesSubscriber
import app.priretro.ResultsMapSubscriber

class PrireTroPresenter @Inject constructor(
  val view: PrireTroFragment,
  private val locationSearchUseCase: GetPlaceAutocompleteUseCase,
  private val routeSearchUseCase: GetPublicTransportUseCase,
  val currencyUseCase: LoadUserPreferencesUseCase,
  private val placeDetailsUseCase: GetGooglePlaceDetailsUseCase,
  val dateTimeRepository: AddPrireTroUseCase,
  val currentLocationUseCase: GetLastLocationUseCase,
  private val timelineRoutesUseCase: GetLastKnownTripItemsBetweenUseCase,
  val preferencesRepository: UpdatePrireTroUseCase,
  val configRepository: GetAddressFromCoordinateUseCase,
  val locationMapper: CoordinateMapper,
  val recentLocationMapper: ApplicationModelMapper,
  private val recentPlacesUseCase: GetRecentLocationSearchUseCase,
  private val recentPlaceSearchUseCase: SaveRecentLocationUseCase,
  private val routeAnalytics: PrireTroRouteAnalytics
) : ApplicationView {
  /**
   * Null means no origin has been chosen yet. submitRoute then shows an error instead of
   * searching, and setLocationPermission tries the device location.
   */
  var fromLocation: PrireTroLocationPresentationModel? = null
  lateinit var toLocation: PrireTroLocationPresentationModel
  /**
   * Sets the date window for every trip-item query: the day before this value's date, up to that
   * date. For example, 12 June gives 11 to 12 June.
   */
  lateinit var nextTimelineItemStartDateTime: DateTime
  var locationPermissionGranted: Boolean = false
  lateinit var transportFilter: PrireTroFilterModel
  var routeOptions: PublicTransportModel? = null
  /**
   * Controls which requests are accepted and where the back button leads. It starts in the
   * location form state.
   */
  var mode = EditLocationsForm
  /**
   * Sorted in place by sortRoutes. The same list instance is then handed to view.showRoutes.
   */
  val sortableRoutes: ArrayList<PublicTransportModel> = arrayListOf()

  fun showFilterFragment() {
    val filter = transportFilter
    // The presenter's filter model is converted for the filter fragment and passed as a parcelable
    // in its arguments under the key "filter". The fragment is added on top of the host container
    // and does not replace what is there.
    val filterModel: PrireTroFilter = view.filterMapper.toFilter(filter)
    val fragment: Fragment = PrireTroFilterFragment()
    val bundle = Bundle()
    bundle.putParcelable("filter", filterModel)
    fragment.arguments = bundle
    view.requireActivity().supportFragmentManager.beginTransaction()
        .add(R.id.ground_transport_host_fragment, fragment).commit()
  }

  fun setLocationPermission(granted: Boolean) {
    locationPermissionGranted = granted
    // The Maps SDK is initialized before the map is requested, and the map reports back through
    // MapReadyCallback.
    MapsInitializer.initialize(view.applicationContext)
    view.binding.map.getMapAsync(MapReadyCallback(view))
    // With permission and no origin yet, the current location is looked up under a localized name,
    // with SetFirstLocation as the fallback. Otherwise a route search starts, which only shows the
    // first error when the origin is still null.
    if (fromLocation == null && granted) {
      // The lookup runs on the presenter held by the view
      val presenter = view.presenter as PrireTroPresenter
      val currentLocationName = view.getString(R.string.CurrentLocation)
      val fallback = SetFirstLocation(presenter)
      presenter.currentLocationUseCase.execute(
          CoordinateLookupSubscriber(presenter, fallback, currentLocationName), null)
    } else {
      submitRoute()
    }
  }

  fun loadRecentPlaces(callback: (allPlaces: List<PlaceSuggestion>,
                                  recentPlaces: List<PlaceSuggestion>) -> Unit) {
    // The trip items of the day before and the day of the next timeline item are turned into
    // suggestions. Each item can give several suggestions.
    timelineRoutesUseCase.execute(object : DisposableSingleObserver<List<TripItem>>() {
      override fun onError(e: Throwable) {
        // A failed trip-item lookup still goes on to load recent searches, with an empty list of
        // all places.
        deliverRecentPlaces(emptyList(), callback)
      }

      override fun onSuccess(list: List<TripItem>) {
        val places = mutableListOf<PlaceSuggestion>()
        for (item in list) {
          places.addAll(recentLocationMapper.toViewModel(item))
        }
        deliverRecentPlaces(places, callback)
      }
    }, GetLastKnownTripItemsBetweenUseCase.BetweenParams(
        nextTimelineItemStartDateTime.toLocalDate().minusDays(1),
        nextTimelineItemStartDateTime.toLocalDate()))
  }

  /** Loads the trip items of the day before the next timeline item and hands them on as place suggestions. */
  fun loadRoutesForDay(callback: (List<PlaceSuggestion>) -> Unit) {
    timelineRoutesUseCase.execute(ConvertLocationsSubscriber(this, callback),
        GetLastKnownTripItemsBetweenUseCase.BetweenParams(
            nextTimelineItemStartDateTime.toLocalDate().minusDays(1),
            nextTimelineItemStartDateTime.toLocalDate()))
  }

  /** The chosen origin: stored, then the location form is shown again. */
  fun setFirstLocation(location: PrireTroLocationPresentationModel) = SetFirstLocationAlt(this).invoke(location)

  /** The chosen destination: stored, then the location form is shown again. */
  fun setSecondLocation(location: PrireTroLocationPresentationModel) = SetSecondLocationAlt(this).invoke(location)

  fun loadLastKnownTripItems(callback: (PrireTroLocationPresentationModel?) -> Unit) {
    timelineRoutesUseCase.execute(TripItemsObserver(this, callback),
        GetLastKnownTripItemsBetweenUseCase.BetweenParams(
            nextTimelineItemStartDateTime.toLocalDate().minusDays(1),
            nextTimelineItemStartDateTime.toLocalDate()))
  }

  fun submitRoute() {
    val from = fromLocation
    if (from != null) {
      view.showProgressView()
      // The currency of the route prices comes from the user preferences. If they fail to load,
      // "USD" is used so the search still runs.
      currencyUseCase.execute(object : DisposableSingleObserver<UserPreferencesApplicationModel>() {
        override fun onError(e: Throwable) {
          submitRouteSearch(from, "USD")
        }

        override fun onSuccess(preferencesApplicationModel: UserPreferencesApplicationModel) {
          val currencyCode = preferencesApplicationModel.currency.currencyCode
          submitRouteSearch(from, currencyCode)
        }
      }, null)
    } else {
      view.scrollToFirstError()
    }
  }

  private fun submitRouteSearch(from: PrireTroLocationPresentationModel,
                                currency: String) {
    val fromName = from.name
    val fromCoordinate = locationMapper.toApplication(from.coordinate)
    val toName = toLocation.name
    val toCoordinate = locationMapper.toApplication(toLocation.coordinate)

    val vehicles = mutableListOf<VehicleEnterpriseType>()
    // The vehicle list sent to the search is the set of available filters that are not selected.
    // For example, if A, B and C are available and B is selected, the list is A and C.
    val unselectedFilters = transportFilter.availableFilters.filter {
      !transportFilter.selectedFilters.contains(it)
    }
    vehicles.addAll(unselectedFilters)

    routeSearchUseCase.run(RecentSearchesSubscriber(this), GetPublicTransportUseCase.Params(fromName,
        fromCoordinate, toName, toCoordinate, currency, vehicles))
  }

  fun showLocationForm(animated: Boolean, altBackground: Boolean) {
    // The presenter's origin and destination are copied into the view's location models, with
    // coordinates mapped to the view's own type. A null origin stays null.
    mode = EditLocationsForm
    val from = fromLocation
    val to = toLocation
    view.fromLocation = from?.let {
      PrireTroLocation(it.name,
          view.prireTroLocationMapper.coordinateMapper.toViewModel(it.coordinate))
    }
    view.toLocation = to.let {
      PrireTroLocation(it.name,
          view.prireTroLocationMapper.coordinateMapper.toViewModel(it.coordinate))
    }
    view.readyMap(from?.coordinate, to.coordinate)
    view.binding.searchSummary.setContentText(view.toLocation.name)

    view.fromSearchField.text = view.fromLocation?.name
    view.toSearchField.text = view.toLocation.name
    view.recentPlacesViewModel = null

    view.fromSearchField.enableBillboard(true)
    view.fromSearchField.altBackground = altBackground
    // Each field's change listener, if it has one, runs after its text and background have been
    // set, so it sees the new values.
    view.fromSearchField.onChanged?.invoke()
    view.toSearchField.enableBillboard(true)
    view.toSearchField.altBackground = altBackground
    view.toSearchField.onChanged?.invoke()
    PrireTroAccessibility.updateAccessibility(view)

    val adapter = view.binding.recyclerView.adapter as ComponentsListAdapter
    // The adapter is emptied before the four rows are submitted: origin field, divider,
    // destination field, shadow.
    adapter.submitList(emptyList())
    val models = listOf<ComponentViewModel>(view.fromSearchField,
        DividerViewModel("SearchInnerDivider"),
        view.toSearchField,
        ShadowViewModel("SearchShadow"))
    view.submitComponents(models)
    view.setViewModelTransition(TransitionOpenLambda(view, animated), true)
  }

  fun showRoutes(distanceUnit: DistanceUnit) {
    // Search mode leads to the state that returns to search. Every other mode leads to the state
    // that returns to the location form.
    mode = when (mode) {
      SearchLocation -> ShowRoutesFromSearchLocation
      EditLocationsForm -> ShowRoutesFromEditLocationForm
      else -> ShowRoutesFromEditLocationForm
    }
    // The routes are sorted before they are shown, so the list reflects the current sorting in the
    // filter.
    sortRoutes()
    view.showRoutes(sortableRoutes, routeOptions, distanceUnit)
    view.submitViewModelTransition(BottomSheetCollapseLambda(view), true)
  }

  fun sortRoutes() {
    val filter = transportFilter
    val sorting = filter.sorting
    val routes = sortableRoutes
    // Cases follow the declaration order of the sorting options
    when (sorting.ordinal) {
      // A list with zero or one route is left as it is. An ordinal outside 0 to 2 leaves the order
      // unchanged.
      1 -> if (routes.size > 1) {
        routes.sortWith(ByDurationComparator())
      }
      2 -> if (routes.size > 1) {
        routes.sortWith(ByPriceComparator())
      }
      0 -> if (routes.size > 1) {
        routes.sortWith(ByDistanceComparator())
      }
    }
  }

  fun saveRecentPlace(place: PlaceSuggestion,
                      callback: (PrireTroLocationPresentationModel) -> Unit) {
    when (place) {
      is PlaceIdSuggestion -> recentPlaceSearchUseCase.execute(object : DisposableCompletableObserver() {
        override fun onComplete() {
          resolveLocation(place, ResolveOnSuccessCallback(callback))
        }

        override fun onError(e: Throwable) {
          Logger.error(e.message)
          resolveLocation(place, ResolveOnErrorCallback(callback))
        }
      }, RecentLocationItem(place.placeId, place.mainText, place.secondaryText,
          RecentLocationSearchEnterpriseModel.RecentPlaceSearchType.GROUND_TRANSPORT))
      else -> resolveLocation(place, SuccessCallback(callback))
    }
  }

  fun searchLocations(text: String, callback: (List<PlaceSuggestion>) -> Unit) {
    // Outside search mode the request is dropped, and the callback is never called.
    if (mode != SearchLocation) {
      return
    }

    // Fewer than three characters clear the results without a network call. For example, "Be"
    // gives an empty list, while "Ber" starts a query.
    if (text.length < 3) {
      callback(emptyList())
      return
    }

    locationSearchUseCase.execute(SearchResultsObserver(callback),
        GetPlaceAutocompleteUseCase.PlaceAutocompleteParams(text, null))
  }

  fun onBackPressed() {
    // Cases follow the declaration order of PrireTroMode
    when (mode.ordinal) {
      0 -> view.close()
      1, 2 -> showLocationForm(false, true)
      3 -> {
        mode = EditLocationsForm
        view.submitViewModelTransition(ClearFocusLambda(view), false)
      }
      4 -> {
        mode = SearchLocation
        view.submitViewModelTransition(ClearFocusLambda(view), false)
      }
      else -> throw NoWhenBranchMatchedException()
    }
  }

  fun deliverRecentPlaces(allPlaces: List<PlaceSuggestion>,
      callback: (allPlaces: List<PlaceSuggestion>, recentPlaces: List<PlaceSuggestion>) -> Unit) {
    // ResultsMapSubscriber receives both the caller's callback and the already loaded suggestions,
    // together with the recent ground transport searches.
    recentPlacesUseCase.execute(ResultsMapSubscriber(callback, allPlaces),
        GetRecentLocationSearchUseCase.Params(
            RecentLocationSearchEnterpriseModel.RecentPlaceSearchType.GROUND_TRANSPORT))
  }

  fun resolveLocation(place: PlaceSuggestion, callback: (PrireTroLocationPresentationModel) -> Unit) {
    when (place) {
      is CoordinatePlaceSuggestion -> callback(PrireTroLocationPresentationModel(
          place.coordinate, place.mainText))
      is PlaceIdSuggestion -> placeDetailsUseCase.execute(object : DisposableSingleObserver<PlaceApplicationModel>() {
        override fun onSuccess(placeApplicationModel: PlaceApplicationModel) {
          // The name comes from the suggestion's main text, not from the place details. Only the
          // coordinate is taken from the details.
          callback(PrireTroLocationPresentationModel(locationMapper.toPresentation(
              placeApplicationModel.place.placePoint), place.mainText))
        }

        override fun onError(e: Throwable) {
          // On failure the callback is not invoked, so the caller gets no location.
          view.showGeneralError()
        }
      }, GetGooglePlaceDetailsUseCase.Params(place.placeId, emptyList()))
    }
  }

  /**
   * Forwards the resolved location to the wrapped callback unchanged.
   */
  private class SuccessCallback(
      private val callback: (PrireTroLocationPresentationModel) -> Unit
  ) : (PrireTroLocationPresentationModel) -> Unit {

    override fun invoke(place: PrireTroLocationPresentationModel) {
      callback(place)
    }
  }

  /**
   * Used when saving the recent search succeeded. It forwards the location unchanged.
   */
  private class ResolveOnSuccessCallback(
      private val callback: (PrireTroLocationPresentationModel) -> Unit
  ) : (PrireTroLocationPresentationModel) -> Unit {

    override fun invoke(place: PrireTroLocationPresentationModel) {
      callback(place)
    }
  }

  /**
   * Used when saving the recent search failed. It still forwards the location unchanged.
   */
  private class ResolveOnErrorCallback(
      private val callback: (PrireTroLocationPresentationModel) -> Unit
  ) : (PrireTroLocationPresentationModel) -> Unit {

    override fun invoke(place: PrireTroLocationPresentationModel) {
      callback(place)
    }
  }

  private class SearchResultsObserver(
      private val callback: (List<PlaceSuggestion>) -> Unit
  ) : DisposableSingleObserver<PlaceAutocompleteApplicationModel>() {

    override fun onSuccess(result: PlaceAutocompleteApplicationModel) {
      val suggestions = mutableListOf<PlaceSuggestion>()
      // Each autocomplete prediction becomes a place-id suggestion with its main and secondary
      // text, in the order the predictions came.
      for (place in result.predictions) {
        suggestions.add(PlaceIdSuggestion(place.placeId, place.structuredFormatting.mainText,
            place.structuredFormatting.secondaryText))
      }
      callback(suggestions)
    }

    override fun onError(e: Throwable) {
      // Errors are only logged, and the callback is not called.
      Logger.error(e.message)
    }
  }

  private class ByDurationComparator : Comparator<PublicTransportModel> {

    override fun compare(route1: PublicTransportModel, route2: PublicTransportModel): Int {
      // Durations are sorted in ascending order, so the shortest route comes first. compareValues
      // treats null as the smallest value, so routes without a duration come first.
      return compareValues(route1.durationInMinutes?.toDouble(), route2.durationInMinutes?.toDouble())
    }
  }

  private class ByPriceComparator : Comparator<PublicTransportModel> {

    override fun compare(route1: PublicTransportModel, route2: PublicTransportModel): Int {
      // A route without a price has a lowest price of positive infinity, so it comes last.
      return compareValues(route1.lowestPrice, route2.lowestPrice)
    }
  }

  private class ByDistanceComparator : Comparator<PublicTransportModel> {

    override fun compare(route1: PublicTransportModel, route2: PublicTransportModel): Int {
      // The arguments are swapped, so the highest order comes first and routes with a null order
      // come last. For example, orders 1, 3 and null sort as 3, 1, null.
      return compareValues(route2.order?.toDouble(), route1.order?.toDouble())
    }
  }
}
