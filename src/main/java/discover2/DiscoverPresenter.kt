/*
 * Drives the discover map screen. It turns a camera position into place searches for the selected
 * category, merges the search results with trip item markers for display, and fills or resets the
 * bottom card and bottom sheet for a selected place. scheduleRefresh debounces searches and reads
 * the companion's lastCameraPosition. It picks a custom-category lookup, one promotion lookup per
 * location type, or a reverse geocode that chooses the provider for fetchPlaces. filterPlaces
 * reads categoryResults and placeMarkers, and updateCategories rebuilds the marker icons and the
 * category bar. Almost every UI step casts view to DiscoverActivity, so the presenter only works
 * when that activity is its view.
 */
package discover2

import com.ixsatix.travel.mobileui.discover.bottomCard.*
import com.ixsatix.travel.mobileui.discover.bottomSheet.*
import discover.model.coordinate
import discover.model.discoverPlaceSource
import discover.model.id
import address.ui.AddressDialogFragment
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.animation.AlphaAnimation
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.TransitionManager
import app.binding.DiscoverBinding
import app.bottomsheet.RotatingTextAnimationListener
import app.config.AppConfigurationModel
import app.events.AppEvent
import app.events.EventBus
import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.extensions.startActivityNewTask
import app.flight.model.CoordinatePresentationModel
import app.flight.model.HomeSection
import app.icons.DateFormats
import app.icons.DistanceFormatter
import app.icons.PicassoProvider
import app.icons.PlaceCategoryUi
import app.mapper.CoordinateMapper
import app.mapper.TravelModeMapper
import app.model.CoordinateApplicationModel
import app.place.FindPlacesByCategoryUseCase
import app.place.GetAlreviaPlaceDetailsUseCase
import app.place.GetDistanceToNearestOfficeUseCase
import app.place.GetGooglePlaceDetailsUseCase
import app.place.GetLastKnownCustomPlaceUseCase
import app.place.GetLatestCustomPlacesByFilterUseCase
import app.place.GetPlacePhotoUrlsUseCase
import app.place.GetCylafenPlaceDetailsUseCase
import app.place.PlaceCategoryListUseCase
import app.place.PlaceRepositoryWrapper
import app.place.ReverseGeocodeUseCase
import app.place2.PlaceCategory
import app.placemarkers.DiscoverCategoryListener
import app.placemarkers.PrimaryMarkerTarget
import app.placemarkers.SecondaryMarkerTarget
import app.valbetec.haversineDistance
import app.timeline4.TimelineEvent
import app.trip.timeline.PlaceKind
import app.trips.GetLastKnownDuringDate
import app.trips.GetTripsUseCase
import app.trips.SyncTrips
import app.userpreferences.usecases.LoadUserPreferencesUseCase
import app.util.doublesEqual
import com.emburse.allianz.travel.R
import com.ixsatix.travel.enterprise.model.userPreferences.Cuisine
import com.ixsatix.travel.enterprise.model.userPreferences.DietaryPreference
import com.ixsatix.travel.enterprise.repository.sharedPreferences.PreferencesHelper
import com.ixsatix.travel.mobileui.discover.BottomSheetStateListener
import com.ixsatix.travel.mobileui.discover.DiscoverActivity
import com.ixsatix.travel.mobileui.discover.firstLayout
import com.ixsatix.travel.mobileui.discover.secondLayout
import com.ixsatix.travel.mobileui.discover.bottomSheetBackgroundFix
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import discover.model.DiscoverDistance
import discover.model.DiscoverItem
import discover.model.DiscoverPlacePresentationModel
import discover.model.DiscoverPlaceSource
import discover.model.DiscoverTripItemPresentationModel
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import location2.GetLastLocationUseCase
import logging.Logger
import mobileui.discover.adapter.PlaceCategoryAdapter
import org.joda.time.Duration
import org.joda.time.LocalDate
import place.presentation.PlaceMapperDependencies
import place.presentation.PlaceMapperProvider
import place.presentation.PlaceModelFactory
import place.presentation.PlacePresentationMapper
import place.presentation.PlaceSummaryMapper
import promotion.GetLatestQuadeLinPlacesUseCase
import promotion.GetQuadeLinUseCase
import java.util.concurrent.TimeUnit
import app.util2.DensityUtils

/**
 * Constructor names do not follow the injected types, so go by the type. locationProvider runs
 * GetLastLocationUseCase, distanceUseCase runs FindPlacesByCategoryUseCase, routeUseCase runs
 * ReverseGeocodeUseCase and availabilityUseCase runs SyncTrips. preferencesCollector is used only
 * once, while promotionCategories is built, and is not kept as a property.
 */
class DiscoverPresenter @Inject constructor(
        discoverView: DiscoverActivity,
        val locationProvider: GetLastLocationUseCase,
        val useCaseRunner: GetLastKnownDuringDate,
        val placeDetailsUseCase: GetDistanceToNearestOfficeUseCase,
        val distanceUseCase: FindPlacesByCategoryUseCase,
        val routeUseCase: ReverseGeocodeUseCase,
        val ratingsMapper: PlaceSummaryMapper,
        val categoryMapper: TravelModeMapper,
        val nearbyPlacesUseCase: GetLatestCustomPlacesByFilterUseCase,
        val photosUseCase: GetLastKnownCustomPlaceUseCase,
        val promotionsUseCase: GetLatestQuadeLinPlacesUseCase,
        val cuisineUseCase: GetQuadeLinUseCase,
        val preferencesUseCase: GetGooglePlaceDetailsUseCase,
        val travelUseCase: GetCylafenPlaceDetailsUseCase,
        val placesUseCase: GetAlreviaPlaceDetailsUseCase,
        val placeTypeMapper: PlacePresentationMapper,
        val placeFilter: GetPlacePhotoUrlsUseCase,
        val coordinateMapper: CoordinateMapper,
        val locationUseCase: GetTripsUseCase,
        val availabilityUseCase: SyncTrips,
        val placeFormatter: PlaceMapperDependencies,
        val categoryMarkerMapper: PlaceModelFactory,
        val placeCategoryUseCase: PlaceCategoryListUseCase,
        preferencesCollector: PlaceRepositoryWrapper,
        val preferencesHelper: PreferencesHelper,
        val executor: ThreadExecutor,
        val postExecutionThread: PostExecutionThread,
        val placeFactory: PlaceMapperProvider,
        val locationTracker: LoadUserPreferencesUseCase
) : DiscoverPresenterContract {

    // Typed as DiscoverView, but the methods below cast it back to DiscoverActivity for bindings,
    // map markers and tracking, and a different view implementation would fail with
    // ClassCastException.
    val view: DiscoverView = discoverView
    // The place whose details are shown. filterPlaces leaves it out by source id, openInMaps and
    // dialPhone read its category for tracking, and clearSelectedPlace restores its marker and
    // sets this back to null.
    var selectedPlace: DiscoverItem? = null
    var currentCoordinate: CoordinatePresentationModel? = null
    var hasLoaded = false
    // A category to switch to on the next updateCategories. It is applied once and cleared there,
    // but a top destination is held back until that tab is offered.
    var pendingCategory: HomeSection? = null
    // Reading this before anything assigns it throws UninitializedPropertyAccessException, so the
    // category setter or pendingCategory must set it before scheduleRefresh, filterPlaces,
    // fetchPlaces or updateCategories run.
    lateinit var selectedPlaceCategory: HomeSection
    // The categories the bar offers. updateCategories copies this list and never changes it, and
    // it adds the selected category to the copies when the selection is missing here.
    var categories: List<HomeSection> = emptyList()
    // Trip item markers. filterPlaces drops any search result at the same coordinate as one of
    // these and then appends all of them, whatever category is selected.
    val placeMarkers = ArrayList<DiscoverTripItemPresentationModel>()
    // Together with dietaryPreferences, only the sizes are used here, summed into the count on the
    // filter button.
    var cuisines: List<Cuisine> = emptyList()
    var dietaryPreferences: List<DietaryPreference> = emptyList()
    // The debounce timer from scheduleRefresh. A new call disposes it before starting another, and
    // stop disposes it.
    var timerSubscription: Disposable? = null
    // The reverse geocode request started by the last timer tick. It is disposed with the timer,
    // so a slow provider lookup cannot start a search for an outdated camera position.
    var pendingSubscription: Disposable? = null
    // The EventBus subscription for permission results, disposed in stop.
    var permissionSubscription: Disposable? = null
    // Search results per category. LinkedHashMap keeps insertion order, so filterPlaces flattens
    // them in the order the categories were first stored, and that copy is taken while holding the
    // presenter's monitor.
    val categoryResults = LinkedHashMap<HomeSection, List<DiscoverPlacePresentationModel>>()
    // Computed once at construction: each configured top-destination category goes through the
    // wrapper's mapper and then the presentation mapper. Only results that are
    // HomeSection.TopDestination are kept, and any other mapped section is dropped.
    val promotionCategories = preferencesCollector
            .appConfiguration.getTopDestinationsCategoryList().map { preferencesCollector.categoryMapper.map(it)
            }.map { categoryMapper.toPresentation(it) }.filterIsInstance(HomeSection.TopDestination::class.java)

    enum class PlaceAction {
        Website, BookATable
    }

    /** The coordinate and category mappers the trip item markers are built with. */
    val tripItemMapper: PlaceMapperDependencies get() = placeFormatter

    // Instance forms of the companion helpers, as the observers and handlers call them.
    fun clearSelection() = clearSelectedPlace()
    /** The selected category, as the category bar's listener sets it. */
    var category: HomeSection
        get() = selectedPlaceCategory
        set(value) { selectedPlaceCategory = value }
    fun scheduleSearch(delayWindow: Long) = scheduleRefresh(delayWindow)
    fun refreshCategory() = updateCategories()
    fun filterPlaces(): List<DiscoverItem> = filterPlaces(this)
    fun onCategoryChanged(key: HomeSection) = onCategoryChanged(this, key)
    fun subscribeToLocationPermission() = subscribeToLocationPermission(this)
    fun fetchPlaces(source: AppConfigurationModel.Features.Feature.Discover.DiscoverProvider,
                    provider: CoordinatePresentationModel, radius: Double, key: HomeSection) =
            fetchPlaces(this, source, provider, radius, key)


    override fun start() {
        throw NullPointerException()
    }

    // Only these three use cases, the debounced search and the permission results are disposed;
    // requests from the others keep running.
    override fun stop() {
        timerSubscription?.dispose()
        pendingSubscription?.dispose()
        permissionSubscription?.dispose()
        locationProvider.dispose()
        routeUseCase.dispose()
        distanceUseCase.dispose()
    }

    companion object {
        /**
         * Lives in the companion, so all presenter instances share it and it outlasts a single
         * screen. scheduleRefresh does nothing while it is null.
         */
        var lastCameraPosition: CameraPosition? = null
        /**
         * Asks the view to check the location permission, then routes every PermissionResult event
         * from the EventBus to LocationPermissionHandler, then loads the category list with
         * CategoriesObserver and null params.
         */
        fun subscribeToLocationPermission(presenter: DiscoverPresenter) {
            presenter.view.checkLocationPermission()
            val onPermissionResult = LocationPermissionHandler(presenter)
            presenter.permissionSubscription = EventBus.events.ofType(AppEvent.PermissionResult::class.java)
                    .subscribe { onPermissionResult(it) }
            presenter.placeCategoryUseCase.execute(CategoriesObserver(presenter), null)
        }
        /**
         * Equality decides the match, so choosing the current category again triggers no rebuild.
         * The new category is not stored here; updateCategories only reads selectedPlaceCategory
         * and pendingCategory.
         */
        fun onCategoryChanged(presenter: DiscoverPresenter, category: HomeSection) {
            if (presenter.selectedPlaceCategory != category) {
                presenter.updateCategories()
            }
        }
        /**
         * The provider filter is offered only for WeatherSection with the Cylafen or Alrevia
         * provider, compared by identity. The filter count is cuisines plus dietary preferences,
         * so 2 and 1 give 3.
         */
        fun fetchPlaces(presenter: DiscoverPresenter,
                        provider: AppConfigurationModel.Features.Feature.Discover.DiscoverProvider,
                        coordinate: CoordinatePresentationModel, radius: Double, category: HomeSection) {
            val showsProviderFilter = category == HomeSection.WeatherSection && (provider === AppConfigurationModel.Features.Feature.Discover.DiscoverProvider.Cylafen
                    || provider === AppConfigurationModel.Features.Feature.Discover.DiscoverProvider.Alrevia)

            val filterCount = presenter.cuisines.size + presenter.dietaryPreferences.size
            (presenter.view as DiscoverActivity).updateFilterButton(filterCount, showsProviderFilter)

            // The request is built with selectedPlaceCategory as it is when this runs, while the
            // observer gets the category that was captured when the search was scheduled.
            presenter.distanceUseCase.execute(FilteredPlacesObserver(showsProviderFilter, presenter, category),
                    FindPlacesByCategoryUseCase.FindPlacesByCategoryParams(presenter.coordinateMapper.toApplication(coordinate),
                            radius, presenter.categoryMapper.toApplication(presenter.selectedPlaceCategory), provider))
        }

        fun filterPlaces(presenter: DiscoverPresenter): List<DiscoverItem> {
            // Only the snapshot of the map is taken under the lock. The filtering after it works
            // on the copied list, so holding the monitor while writing categoryResults keeps the
            // copy consistent.
            return synchronized(presenter) {
                presenter.categoryResults.toList()
            }
                    .filter {
                        // With a top destination selected, results of every promotion category are
                        // shown. Otherwise only the entry whose key equals the selected category
                        // is shown, so other categories' cached results stay hidden.
                        if (presenter.selectedPlaceCategory is HomeSection.TopDestination)
                            presenter.promotionCategories.contains(it.first)
                        else
                            presenter.selectedPlaceCategory == it.first
                    }.flatMap { it.second }
                    .filter {
                        val source = it.discoverPlaceSource
                        val selectedSource = presenter.selectedPlace?.discoverPlaceSource

                        // drop the place that is currently selected
                        val isSelectedPlace = when {
                            source is DiscoverPlaceSource.GoogleSource && selectedSource is DiscoverPlaceSource.GoogleSource ->
                                source.id == selectedSource.id
                            source is DiscoverPlaceSource.CylafenSource && selectedSource is DiscoverPlaceSource.CylafenSource ->
                                source.id == selectedSource.id
                            source is DiscoverPlaceSource.AzureSource && selectedSource is DiscoverPlaceSource.AzureSource ->
                                source.id == selectedSource.id
                            source is DiscoverPlaceSource.AlreviaSource && selectedSource is DiscoverPlaceSource.AlreviaSource ->
                                source.id == selectedSource.id
                            else -> false
                        }

                        !isSelectedPlace
                    }
                    .filterNot { place ->
                        presenter.placeMarkers.firstOrNull { marker ->
                            marker.coordinate.latitude.doublesEqual(place.coordinate?.latitude) &&
                                    marker.coordinate.longitude.doublesEqual(place.coordinate?.longitude)
                        } != null
                    }.toMutableList<DiscoverItem>().also {
                        // The markers go after the places, so the list always ends with every trip
                        // marker, including those that were never search results.
                        it += presenter.placeMarkers
                    }
        }
    }

    // Fetches the last known location, measures the haversine distance to the place and fills the
    // card or sheet that matches the place's source. It ends by updating the distance label with
    // that distance. Errors are only logged, and the previous labels stay in place.
    fun showDistanceToPlace(place: DiscoverItem) {
        locationProvider.execute(object : DisposableSingleObserver<CoordinateApplicationModel>() {
            override fun onError(e: Throwable) {
                Logger.logError("getDistanceToCurrentLocation() - onError() called with: " +
                        "e = [$e]")
            }
            override fun onSuccess(t: CoordinateApplicationModel) {
                // toInt truncates the haversine result to whole metres, and those metres feed both
                // the label and the walking time.
                val distanceInMeters = t.haversineDistance(coordinateMapper.toApplication(place.coordinate)).toInt()
                // walking time at 1.4 m/s, only offered up to 25.2 km
                val distanceInMinutes = if (distanceInMeters <= 25200) (distanceInMeters / 1.4 / 60).toInt() else null

                val activity = view as DiscoverActivity
                // The unit system is chosen from the activity's settings through
                // DistanceFormatter, so the same number of metres can read in metric or imperial
                // units.
                val distance = DistanceFormatter.formatDistance(distanceInMeters, DistanceFormatter.usesImperialUnits(activity))
                val durationLabel = distanceInMinutes?.let {
                    val walkingDuration = Duration.standardMinutes(it.toLong())
                    // The minutes become a Joda Duration so DateFormats can write them with the
                    // minute abbreviation resource.
                    DateFormats.durationNotation(activity, walkingDuration, false, ABBR_MINUTES = R.string.MinuteAbbreviation).text
                }

                // Trip items fill the small bottom card. Search results fill the bottom sheet
                // summary.
                when (place.discoverPlaceSource) {
                    is DiscoverPlaceSource.TripItemSource -> {
                        val trip = place as DiscoverTripItemPresentationModel
                        val binding = activity.binding as DiscoverBinding

                        val title = place.name
                        val card = binding.bottomCard
                        val context = card.context
                        // The subtitle comes from the trip item's kind. Generic places use their
                        // category label, and any kind not listed falls to the public transport
                        // string.
                        val subtitle = when (val tripItemType = trip.tripItemType) {
                            is PlaceKind.Restaurant -> context.getString(R.string.Flight)
                            is PlaceKind.Museum,
                            is PlaceKind.Store,
                            is PlaceKind.Park -> context.getString(R.string.Hotel)
                            is PlaceKind.Station -> context.getString(R.string.Meeting)
                            is PlaceKind.Place -> PlaceCategoryUi.getCategoryLabel(context, tripItemType.category)
                            is PlaceKind.Stadium -> context.getString(R.string.Office)
                            is PlaceKind.Hospital -> context.getString(R.string.Train)
                            is PlaceKind.Hotel -> context.getString(R.string.CarService)
                            is PlaceKind.Home,
                            is PlaceKind.Work -> context.getString(R.string.RentalCar)
                            else -> context.getString(R.string.PublicTransport)
                        }
                        // details is the accessibility text and uses semicolons. The visible
                        // subtitle below uses the separator character instead.
                        var details = "$subtitle; $distance"
                        val walkingNotation: String

                        with(card.binding) {
                            // Only with a walking time is the walk word and label appended to the
                            // accessibility text, the walking row shown and a separator placed
                            // after the distance. Without one the row is hidden and the visible
                            // subtitle ends in a blank notation.
                            if (durationLabel != null) {
                                val walk = card.context.resources.getString(R.string.walk)
                                details = "$details; $walk $durationLabel"
                                walkingText.text = durationLabel
                                walkingGroup.isVisible = true
                                walkingNotation = "\u2022"
                            } else {
                                walkingGroup.isGone = true
                                walkingNotation = ""
                            }
                            contentView.contentDescription = "$title; $details"
                            subtitleText.text = "$subtitle \u2022 $distance $walkingNotation"
                        }
                    }
                    is DiscoverPlaceSource.GoogleSource,
                    is DiscoverPlaceSource.CylafenSource,
                    is DiscoverPlaceSource.QuadeLinSource,
                    is DiscoverPlaceSource.AzureSource -> {
                        // Relies on every non-trip source being carried by
                        // DiscoverPlacePresentationModel. Otherwise the cast throws inside
                        // onSuccess.
                        val thePlace = place as DiscoverPlacePresentationModel
                        val binding = activity.binding as DiscoverBinding
                        binding.bottomSheet.bindSummary(thePlace.category, distance, durationLabel, place.name)
                    }
                    is DiscoverPlaceSource.AlreviaSource -> {
                        val binding = activity.binding as DiscoverBinding
                        // Alrevia places are always summarised under WeatherSection, whatever
                        // category is selected.
                        binding.bottomSheet.bindSummary(HomeSection.WeatherSection, distance, durationLabel, place.name)
                    }
                }
                // Runs for every source kind, after the card or sheet text is set.
                activity.updateDistanceLabel(place.discoverPlaceSource, DiscoverDistance.CurrentLocation(distanceInMeters))
            }
        }, null)

    }

    fun loadPlaceInfo(place: DiscoverPlacePresentationModel) {
        // Runs GetLastKnownDuringDate without params and hands the place to HotelDistanceObserver.
        useCaseRunner.execute(HotelDistanceObserver(this, place), null)

    }

    fun loadPlaceRoute(place: DiscoverPlacePresentationModel) {
        // Sends the place's coordinate, mapped to the application model, to the nearest-office use
        // case. NearestOfficeDistanceObserver receives the result together with the place.
        placeDetailsUseCase.execute(NearestOfficeDistanceObserver(this, place),
                GetDistanceToNearestOfficeUseCase.NearestOfficeParams(coordinateMapper.toApplication(place.coordinate)))
    }

    /**
     * Searches places for [lastCameraPosition] after [delayWindow] milliseconds, cancelling a search
     * that is still scheduled or running.
     */
    fun scheduleRefresh(delayWindow: Long) {
        // The running request is disposed only inside this block, so on the first call, with no
        // timer yet, there is nothing to cancel.
        timerSubscription?.let { it ->
            it.dispose()
            pendingSubscription?.dispose()
        }
        // The timer runs on the injected executor and delivers on the post-execution scheduler, so
        // the branches below touch the view on that scheduler's thread.
        timerSubscription = Observable.timer(delayWindow, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.from(executor)).observeOn(postExecutionThread.scheduler)
                .subscribe { _ ->
                    val category = selectedPlaceCategory
                    lastCameraPosition?.let { visibleCameraPosition ->
                        if (category is HomeSection.CustomCategory) {
                            (view as DiscoverActivity).updateFilterButton(0, false)
                            nearbyPlacesUseCase.execute(PlacesCacheObserver(this, category),
                                    GetLatestCustomPlacesByFilterUseCase.LatestCustomPlacesParams(if (category is HomeSection.CustomCategory) PlaceCategory.CustomCategory(category.id, category.sortOrder, category.name, category.imageUrl, category.color) else null,
                                            CoordinateApplicationModel(visibleCameraPosition.northEast.latitude, visibleCameraPosition.northEast.longitude),
                                            CoordinateApplicationModel(visibleCameraPosition.southWest.latitude, visibleCameraPosition.southWest.longitude)))
                        } else if (category is HomeSection.TopDestination) {
                            // One promotion request per promotion category with a location type,
                            // all sharing centre and radius. Example: three categories, one with a
                            // null type, give two requests. None is kept in pendingSubscription,
                            // so a later refresh does not cancel them, and with no types nothing
                            // is requested and the button is left unchanged.
                            val locationTypes = promotionCategories.mapNotNull { it.locationType }
                            locationTypes.forEach {
                                (view as DiscoverActivity).updateFilterButton(0, false)
                                promotionsUseCase.execute(PromotionPlacesObserver(this, category, it),
                                        GetLatestQuadeLinPlacesUseCase.Params(coordinateMapper.toApplication(
                                                visibleCameraPosition.center), visibleCameraPosition.radiusInMeters, it))
                            }
                        } else {
                            // Other categories first reverse geocode the centre to learn which
                            // provider serves that spot. On error the search still runs with the
                            // Google provider.
                            val radius = visibleCameraPosition.radiusInMeters
                            val disposable = routeUseCase.buildUseCaseSingle(ReverseGeocodeUseCase.ReverseGeocodeParams(coordinateMapper.toApplication(
                                    visibleCameraPosition.center), categoryMapper.toApplication(selectedPlaceCategory)))
                                    .subscribeOn(Schedulers.from(executor)).observeOn(postExecutionThread.scheduler)
                                    .subscribe({ provider ->
                                        fetchPlaces(this,
                                                provider,
                                                visibleCameraPosition.center,
                                                radius, category)
                                    }, {
                                        fetchPlaces(this, AppConfigurationModel.Features.Feature.Discover.DiscoverProvider.Google,
                                                visibleCameraPosition.center,
                                                radius, category)
                                    })
                            // Kept so the next scheduleRefresh or stop can cancel a geocode that
                            // has not answered yet.
                            pendingSubscription = disposable
                        }
                    }

                }
    }

    // Applies a pending category, rebuilds the primary and secondary marker icons for every
    // category that can appear, and replaces the category bar's adapter with the selection marked.
    // It also records tracking events for the categories shown.
    fun updateCategories() {
        val pending = pendingCategory
        // a pending top destination category only applies while that tab is offered
        val applyPending = pending != null && (pending !is HomeSection.TopDestination
                || categories.contains(HomeSection.TopDestination(null)))
        if (applyPending) {
            pendingCategory?.let { selectedPlaceCategory = it }
            pendingCategory = null
        }

        // categories feeds the bar, and initialCategories feeds the icon loop, which also needs
        // the promotion categories that the bar never lists.
        val categories = ArrayList<HomeSection>()
        val initialCategories = ArrayList<HomeSection>()
        categories += this.categories
        initialCategories += this.categories

        // A selection that is not offered is put at the front of the bar and given icons, so it
        // stays visible and marked.
        if (this.categories.contains(selectedPlaceCategory).not()) {
            categories.add(0, selectedPlaceCategory)
            initialCategories += selectedPlaceCategory
        }

        val nonPromotionCategories = initialCategories.filter { it != HomeSection.TopDestination(null) }

        // TopDestination(null) stands for the single top destination tab in equality checks. When
        // it is offered, every promotion category gets marker icons as well.
        if (this.categories.contains(HomeSection.TopDestination(null))) {
            initialCategories += promotionCategories
        }

        val selected = selectedPlaceCategory
        (view as DiscoverActivity).apply {
            val iconFactory = markerIconFactory
            val context = iconFactory.context
            for (category in initialCategories) {
                val primaryIcon = PlaceCategoryUi.iconFor(category)
                val primaryColor = PlaceCategoryUi.colorFor(context, category)
                // The primary badge is offset by 1 dp and the secondary badge by 2 dp, both
                // negative and converted to pixels.
                val primaryBadge = PlaceCategoryUi.badgeFor(context, category, -DensityUtils.dpToPx(context, 1.0f).toInt(), false)
                val pendingTargets = iconFactory.pendingTargets
                val primaryResId = primaryIcon.resId
                // A resource icon is drawn at once. A URL icon loads through Picasso into a target
                // that paints it when the bitmap arrives, and with neither source the category
                // gets no icon of that kind.
                if (primaryResId != null) {
                    iconFactory.primaryIcons[category] = BitmapDescriptorFactory.fromBitmap(
                            iconFactory.createPrimaryIcon(context.getDrawable(primaryResId), primaryColor, primaryBadge))
                } else {
                    val url = primaryIcon.url
                    if (!url.isNullOrEmpty()) {
                        val target = PrimaryMarkerTarget(iconFactory, category, primaryColor, primaryBadge)
                        // Picasso keeps only weak references to targets, so adding each one to
                        // pendingTargets keeps it alive until its image has loaded.
                        pendingTargets.add(target)
                        PicassoProvider.get(context)?.load(url)?.into(target)
                    }
                }

                val secondaryColor = PlaceCategoryUi.colorFor(context, category)
                val secondaryIcon = PlaceCategoryUi.iconFor(category)
                val secondaryBadge = PlaceCategoryUi.badgeFor(context, category, -DensityUtils.dpToPx(context, 2.0f).toInt(), false)
                val secondaryResId = secondaryIcon.resId
                if (secondaryResId != null) {
                    iconFactory.secondaryIcons[category] = BitmapDescriptorFactory.fromBitmap(
                            iconFactory.createSecondaryIcon(context.getDrawable(secondaryResId), secondaryColor, secondaryBadge))
                    // With a resource icon the URL path below is skipped for this category.
                    continue
                }
                val url = secondaryIcon.url
                if (!url.isNullOrEmpty()) {
                    val target = SecondaryMarkerTarget(iconFactory, category, secondaryColor, secondaryBadge)
                    pendingTargets.add(target)
                    PicassoProvider.get(context)?.load(url)?.into(target)
                }
            }

            // Alrevia markers reuse the WeatherSection icon and colour with their own badge. A
            // missing resource gives a null drawable, not a skipped icon.
            val weatherSection = HomeSection.WeatherSection
            val weatherIcon = PlaceCategoryUi.iconFor(weatherSection)
            val weatherColor = PlaceCategoryUi.colorFor(context, weatherSection)
            val weatherResId = weatherIcon.resId
            iconFactory.alreviaPrimaryIcon = BitmapDescriptorFactory.fromBitmap(iconFactory.createPrimaryIcon(
                    if (weatherResId != null) context.getDrawable(weatherResId) else null, weatherColor,
                    context.getDrawable(R.drawable.emburse_ic_alrevia)))
            iconFactory.alreviaSecondaryIcon = BitmapDescriptorFactory.fromBitmap(iconFactory.createSecondaryIcon(
                    if (weatherResId != null) context.getDrawable(weatherResId) else null, weatherColor,
                    context.getDrawable(R.drawable.emburse_ic_alrevia)))

            // A new horizontal layout manager is set on every rebuild, together with the new
            // adapter below.
            val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            (binding as DiscoverBinding).recyclerView.layoutManager = layoutManager

            // Categories the view model mapper cannot map are dropped from the bar. The rest are
            // flagged as selected when they equal the selection captured above.
            val categoryListItems = categories.mapNotNull {
                placeViewModelMapper.toPlaceViewModel(it)
                        ?.withSelection(selected == it)
            }

            // One shown event per listed item that has a category, then a single loaded event for
            // the whole bar.
            categoryListItems.mapNotNull { placeCategory ->
                placeCategory.category
            }.forEach {
                tracker.track(TimelineEvent.ButtonAction.PlaceCategoryShown(it))
            }
            tracker.track(TimelineEvent.ButtonAction.PlaceCategoryLoaded)

            (binding as DiscoverBinding).recyclerView.adapter = PlaceCategoryAdapter(this,
                    ArrayList(categoryListItems), placeCategoryMapper.toViewModel(selected),
                    DiscoverCategoryListener(this))
        }
    }

    // Opens the address dialog for the coordinate. Only when the selected place is a
    // DiscoverPlacePresentationModel with a category is a tap event tracked, so trip items are
    // never tracked here.
    fun openInMaps(coordinate: CoordinatePresentationModel, name: String, formattedAddress: String) {
        val category = (selectedPlace as? DiscoverPlacePresentationModel)?.category
        val activity = (view as DiscoverActivity)
        AddressDialogFragment.show(activity, name, activity.coordinateMapper.toViewModel(coordinate), formattedAddress)
        category?.let {
            val mappedCategory = activity.placeCategoryMapper.toViewModel(it)
            val event = TimelineEvent.ButtonAction.ShowTaxiDriverButtonTapped(
                    mappedCategory)
            activity.tracker.track(event)
        }
    }

    // Takes the selected place back out of focus. The highlighted marker is removed, the place
    // gets an ordinary marker again, and the card or sheet that showed it is collapsed and
    // emptied.
    fun clearSelectedPlace() {
        val place = selectedPlace
        place?.let {
            val activity = (view as DiscoverActivity)
            activity.selectedMarker?.remove()
            activity.selectedMarker = null

            // The restored marker carries the place as its tag and is registered in markersByItem.
            // Without a map nothing is added and the place gets no marker.
            val marker = activity.googleMap?.addMarker(activity.createMarkerOptions(place))
            marker?.run {
                tag = place
                activity.markersByItem.put(place, this)
            }
            when (place.discoverPlaceSource) {
                is DiscoverPlaceSource.TripItemSource -> {
                    val binding = activity.binding as DiscoverBinding
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(binding.firstLayout)
                    constraintSet.clear(binding.bottomCard.id, ConstraintSet.BOTTOM)
                    constraintSet.connect(binding.bottomCard.id, ConstraintSet.TOP,
                            binding.firstLayout.id, ConstraintSet.BOTTOM, 0)
                    val transition = DiscoverActivity.createBoundsTransition()
                    TransitionManager.beginDelayedTransition(binding.firstLayout, transition)
                    constraintSet.applyTo(binding.firstLayout)

                    binding.bottomCard.isGone = true
                    val card = binding.bottomCard
                    // The listener is told the card closed, with the card's animation duration, so
                    // it can follow the same timing.
                    card.bottomViewListener?.onSheetStateChanged(
                            BottomSheetStateListener.BottomSheetState.CardClosed(card.animationDuration))
                    // Every field is emptied so the next place bound to the card starts from a
                    // blank state.
                    with(card.binding) {
                        photoImage.setImageDrawable(null)
                        subtitleText.text = null
                        walkingGroup.isGone = true
                        titleText.text = null
                        actionButtonGroup.isGone = true
                        actionButtonRecycler.adapter = null
                        arrivalText.text = null
                        departureText.text = null
                        arrivalDepartureGroup.isGone = true
                    }
                }
                is DiscoverPlaceSource.GoogleSource,
                is DiscoverPlaceSource.CylafenSource,
                is DiscoverPlaceSource.QuadeLinSource,
                is DiscoverPlaceSource.AlreviaSource,
                is DiscoverPlaceSource.AzureSource -> {
                    val binding = activity.binding as DiscoverBinding
                    binding.bottomSheetBackgroundFix.isGone = true

                    // The sheet is hung below the first layout and set to hidden, and its listener
                    // gets that hidden state.
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(binding.firstLayout)
                    constraintSet.connect(binding.bottomSheet.id, ConstraintSet.TOP,
                            binding.firstLayout.id, ConstraintSet.BOTTOM, 0)
                    val transition = DiscoverActivity.createBoundsTransition()
                    TransitionManager.beginDelayedTransition(binding.firstLayout, transition)
                    constraintSet.applyTo(binding.firstLayout)

                    val sheet = binding.bottomSheet
                    val hiddenState = BottomSheetStateListener.BottomSheetState.BottomSheetHidden
                    sheet.sheetState = hiddenState
                    sheet.bottomViewListener?.onSheetStateChanged(hiddenState)
                    with(sheet.binding) {
                        innerTopSpaceNoPhotos.isGone = true
                        innerTopSpaceWithPhotos.isGone = true
                        headerImage.setImageResource(R.drawable.discover_header_placeholder)
                        headerImage.visibility = View.VISIBLE
                        smallPhotosRecyclerView.isGone = true
                        subtitleTextView.text = null
                        nameTextView.text = null
                        iconImage.setImageDrawable(null)
                        actionButtonsRecyclerView.adapter = null

                        // fade in an empty review text
                        val reviewTexts = emptyList<String>()
                        // clearAnimation right after startAnimation cancels the fade, so the
                        // review text is left at its normal alpha before the group is hidden.
                        val animation = AlphaAnimation(0.0f, 1.0f)
                        animation.duration = 250L
                        animation.setAnimationListener(RotatingTextAnimationListener(reviewTextView, reviewTexts, animation))
                        reviewTextView.startAnimation(animation)
                        reviewTextView.clearAnimation()

                        reviewGroup.isGone = true
                        categoriesLayout.removeAllViews()
                        distanceGroup.isGone = true
                        amenitiesGroup.isGone = true
                        openingHoursGroup.isGone = true
                        addressGroup.isGone = true
                    }
                }
            }
        }
        // Runs even with nothing selected, so calling this twice is harmless.
        selectedPlace = null
    }

    // ACTION_DIAL opens the dialer with the number filled in and does not place the call. A tap
    // event is then tracked only for a selected place that has a category.
    fun dialPhone(phone: String) {
        val category = (selectedPlace as? DiscoverPlacePresentationModel)?.category
        val activity = (view as DiscoverActivity)
        activity.startActivityNewTask(Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:$phone")))

        category?.let {
            val mappedCategory = activity.placeCategoryMapper.toViewModel(it)
            val event = TimelineEvent.ButtonAction.CallButtonTapped(
                    mappedCategory)
            activity.tracker.track(event)
        }
    }

    // Syncs trips from the day before today to one year after today, using LocalDate.now in the
    // default time zone. The observer receives the source so it knows which action asked for the
    // sync.
    fun fetchAvailability(source: AvailabilitySource) {
        val from = LocalDate.now().minusDays(1)
        val to = LocalDate.now().plusYears(1)
        val observer = DiscoverCompletableObserver(this, source)
        availabilityUseCase.execute(observer, SyncTrips.Params(from, to))
    }

    // A snapshot of the map camera. scheduleRefresh uses the centre with radiusInMeters for
    // provider and promotion searches, and the north-east and south-west corners for custom
    // categories.
    data class CameraPosition(val center: CoordinatePresentationModel, val northEast: CoordinatePresentationModel,
                              val southWest: CoordinatePresentationModel, val zoom: Float, val tilt: Float,
                              val bearing: Float, val radiusInMeters: Double)
}
