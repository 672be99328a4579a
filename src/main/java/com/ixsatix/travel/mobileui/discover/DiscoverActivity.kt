/*
 * Shows a map of nearby places for one category and lets the presenter drive the screen through
 * the DiscoverView members. onCreate injects the fields, builds the views in code, copies the
 * start coordinate and category from the intent into the presenter, then asks for the map
 * asynchronously; onMapReady stores the map, wires marker and map taps, and centres the camera.
 * Each place marker is kept in markersByItem and tagged with its item, so a tap leads back to the
 * item; the selected place gets a separate raised marker in selectedMarker. Results from the
 * overflow screen, the filter screen and the permission request come back through onActivityResult
 * and onRequestPermissionsResult and are passed on to the presenter.
 */
package com.ixsatix.travel.mobileui.discover

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.transition.Transition
import androidx.viewpager2.widget.ViewPager2
import app.analytics3.TripNavigationListener
import app.binding.DiscoverBinding
import app.extensions.startActivityNewTask
import app.extensions.formatWords
import com.ixsatix.travel.mobileui.discover.bottomSheet.actionButtonList
import com.ixsatix.travel.mobileui.discover.bottomSheet.addressGroup
import com.ixsatix.travel.mobileui.discover.bottomSheet.addressTextView
import app.flight.model.HomeSection
import app.placemarkers.MapMarkerFactory
import app.timeline4.TimelineEvent
import com.airbnb.deeplinkdispatch.DeepLink
import com.emburse.allianz.travel.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.ixsatix.travel.mobileui.discover.bottomCard.DiscoverBottomCard
import com.ixsatix.travel.mobileui.discover.bottomSheet.DiscoverBottomSheet
import com.ixsatix.travel.mobileui.discover.model.TalraZoViewModel
import com.ixsatix.travel.mobileui.discover.talraZo.TalraZoActivity
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import discover.model.DiscoverDistance
import discover.model.DiscoverItem
import discover.model.DiscoverPlaceDetailsPresentationModel
import discover.model.DiscoverPlacePresentationModel
import discover.model.DiscoverPlaceSource
import discover2.DiscoverPresenter
import discover2.DiscoverView
import mapscreen.BaseMapActivity
import me.relex.circleindicator.CircleIndicator3
import mobileui.mapper.CoordinateMapper
import mobileui.mapper.PlaceCategoryMapper
import javax.inject.Inject

/**
 * Discover: nearby places by category on a map, with a category bar, a bottom card for
 * trip items and a bottom sheet for places. The presenter (discover2.DiscoverPresenter) drives
 * the screen through the members below.
 */
class DiscoverActivity : BaseMapActivity(), DiscoverView, OnMapReadyCallback, GeneratedComponentManager<Any> {

    /** Tracks screen events through the navigation listener. */
    class EventTracker(private val listener: TripNavigationListener) {
        /**
         * Hands the event, which may be null, straight to the listener's onResultReceived; emit
         * does exactly the same as track.
         */
        fun track(event: TimelineEvent?) = listener.onResultReceived(event)
        fun emit(event: TimelineEvent?) = track(event)
    }

    /**
     * Set by DiscoverActivityInjector at the top of onCreate, so this field and the other injected
     * lateinit fields must not be read before then.
     */
    @Inject
    lateinit var discoverPresenter: DiscoverPresenter

    @Inject
    lateinit var analyticsRepo: TripNavigationListener

    @Inject
    lateinit var placeCategories: app.place.PlaceRepositoryWrapper

    @Inject
    lateinit var placeTypeMapper: place.mapper.PlaceCategoryMapper

    /**
     * These are built when the activity is constructed, not injected, so addManualMapper below can
     * take them while the fields are being initialised.
     */
    val coordinateMapper = CoordinateMapper()
    val placeCategoryMapper = PlaceCategoryMapper()
    val placeViewCategoryMapper get() = placeCategoryMapper
    /** Category bar entries of the presentation categories. */
    val placeViewModelMapper by lazy { app.mapper3.PlaceViewMapper(this, placeCategoryMapper) }
    val navigationListener: TripNavigationListener get() = analyticsRepo
    /**
     * Each access builds a new EventTracker over analyticsRepo, so it only works after injection.
     */
    val tracker: EventTracker get() = EventTracker(analyticsRepo)
    val eventTracker: EventTracker get() = tracker
    /**
     * Takes coordinateMapper and placeCategoryMapper, so it must stay declared after them.
     */
    val addManualMapper = addmanualmapping.AddManualMapper(coordinateMapper, placeCategoryMapper, mobileui.mapper.AddressMapper())

    lateinit var binding: DiscoverBinding
    lateinit var markerIconFactory: MapMarkerFactory

    /**
     * Stays null until onMapReady; every map call goes through ?., so marker and camera calls made
     * earlier do nothing.
     */
    var googleMap: GoogleMap? = null
    var map: GoogleMap?
        get() = googleMap
        set(value) { googleMap = value }
    /**
     * The marker that showItem adds at zIndex 1 so it draws above the others; it is not kept in
     * markersByItem, so updateMarkers leaves it alone and only resetSelection removes it.
     */
    var selectedMarker: Marker? = null
    /**
     * Keyed by the item itself, so lookups rely on DiscoverItem's equality; updateMarker replaces
     * any entry for an equal item.
     */
    val markersByItem = HashMap<DiscoverItem, Marker>()

    /**
     * Lazy, so the component manager is created on the first generatedComponent call, which is the
     * injection in onCreate.
     */
    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    fun presenter(): DiscoverPresenter = discoverPresenter
    fun binding(): DiscoverBinding = binding
    fun analytics(): EventTracker = tracker
    @JvmName("eventTrackerValue") fun getEventTracker(): EventTracker = tracker
    @JvmName("placeViewCategoryMapperValue") fun getPlaceViewCategoryMapper(): PlaceCategoryMapper = placeCategoryMapper

    override fun onCreate(savedInstanceState: Bundle?) {
        (generatedComponent() as DiscoverActivityInjector).injectDiscoverActivity(this)
        // The injection above runs before super.onCreate, so the injected fields are already set
        // when any base-class onCreate code runs.
        super.onCreate(savedInstanceState)
        markerIconFactory = MapMarkerFactory(this)
        // The binding must exist before setContentView and before the click listeners below, which
        // all reach the views through it.
        binding = createBinding()
        setContentView(binding.root)
        binding.imageButton.setOnClickListener { finish() }
        binding.floatingActionButton.setOnClickListener { onButtonClicked() }
        binding.textView.setOnClickListener(app.placemarkers.OpenTalraZoAction(this))
        // A deep link's parameters arrive as text (DeepLinkDispatch puts the link's query over the intent's extras).
        fun coordinate(key: String) = when (val value = intent.extras?.get(key)) {
            is Double -> value
            is String -> value.toDoubleOrNull()
            else -> null
        }
        // Only a readable latitude sets the start coordinate. A missing or unreadable longitude
        // falls back to 0.0: for example, latitude "48.1" with no longitude gives (48.1, 0.0).
        // Without a latitude, the presenter's coordinate is left unchanged.
        coordinate(EXTRA_LATITUDE)?.let { latitude ->
            val longitude = coordinate(EXTRA_LONGITUDE) ?: 0.0
            discoverPresenter.currentCoordinate =
                app.flight.model.CoordinatePresentationModel(latitude, longitude)
        }
        // The stored selection is the current category; the deep link's one waits for the category list.
        discoverPresenter.category = presentationCategory(placeCategories.repository.selectedPlaceCategory)
        // The extra is matched against each stored category's place type string. With no extra, or
        // no match, pendingCategory is not touched and the stored selection stays current.
        intent.getStringExtra(EXTRA_CATEGORY)?.let { type ->
            placeCategories.repository.getAllPlaceCategoryList().firstOrNull { placeTypeMapper.toPlaceType(it) == type }
                ?.let { discoverPresenter.pendingCategory = presentationCategory(it) }
        }
        // commitNow attaches the fragment synchronously, so getMapAsync runs on an attached
        // fragment. The permission state is checked once here and passed to the callback.
        val mapFragment = SupportMapFragment.newInstance()
        supportFragmentManager.beginTransaction().replace(R.id.mapContainer, mapFragment).commitNow()
        mapFragment.getMapAsync(app.placemarkers.MapReadyCallback(hasLocationPermission(), this))
        DiscoverPresenter.subscribeToLocationPermission(discoverPresenter)
    }

    /**
     * A null category falls back to Restaurant. The enterprise category goes to the application
     * category first, then to the presenter's presentation form.
     */
    private fun presentationCategory(category: com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseCategory?) =
        discoverPresenter.categoryMapper.toPresentation(
            placeCategories.categoryMapper.toApplicationCategory(category ?: com.ixsatix.travel.enterprise.model.place.PlaceEnterpriseCategory.Restaurant))

    override fun onDestroy() {
        discoverPresenter.stop()
        super.onDestroy()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        googleMap.uiSettings.isCompassEnabled = false
        googleMap.uiSettings.isMapToolbarEnabled = false
        // Returning true consumes the tap, so the map's default marker behaviour (info window and
        // camera move) does not run. Markers whose tag is not a DiscoverItem are ignored.
        googleMap.setOnMarkerClickListener { marker ->
            (marker.tag as? DiscoverItem)?.let { showItem(it) }
            true
        }
        googleMap.setOnMapClickListener { discoverPresenter.clearSelectedPlace() }
        enableMyLocation()
        // The camera is centred only when a coordinate is already known, for example from the
        // intent.
        discoverPresenter.currentCoordinate?.let {
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(it.latitude, it.longitude), DEFAULT_ZOOM))
        }
    }

    override fun checkLocationPermission() {
        // Only fine location is requested; the answer arrives in onRequestPermissionsResult under
        // LOCATION_REQUEST_CODE.
        if (!hasLocationPermission()) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), LOCATION_REQUEST_CODE)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Every result is published on the app event bus, whatever its request code, before this
        // activity handles its own code.
        app.events.EventBus.subject.onNext(
            app.events.AppEvent.PermissionResult(requestCode, permissions.toList(), grantResults.toList()))
        if (requestCode == LOCATION_REQUEST_CODE) {
            // Only the first entry is checked, which matches the single permission requested. An
            // empty array, as with a cancelled request, leaves the location layer off.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) enableMyLocation()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A category chosen on the overflow screen goes to
        // DiscoverCategoryListener.onCategorySelected; a result without the extra is ignored.
        if (requestCode == OVERFLOW_REQUEST_CODE && resultCode == RESULT_OK) {
            data?.getParcelableExtra<com.ixsatix.travel.mobileui.model.PlaceViewCategory>(
                com.ixsatix.travel.mobileui.discover.filterOverflowScreen.SELECTED_PLACE_CATEGORY
            )?.let { app.placemarkers.DiscoverCategoryListener(this).onCategorySelected(it) }
        }
        if (requestCode == TalraZoActivity.REQUEST_CODE && resultCode == RESULT_OK) {
            // If the result carries no filters, the method stops here and nothing changes.
            val filters = data?.getParcelableExtra<TalraZoViewModel>(TalraZoActivity.EXTRA_FILTERS) ?: return
            discoverPresenter.cuisines = filters.cuisines
            discoverPresenter.dietaryPreferences = filters.dietaryPreferences
            // The badge shows cuisines plus dietary preferences: 2 cuisines and 1 preference show
            // the FiltersCount text with 3, and the label becomes visible.
            updateFilterButton(filters.cuisines.size + filters.dietaryPreferences.size, true)
            discoverPresenter.updateCategories()
            discoverPresenter.scheduleRefresh(0L) // the places shown again, through the new filters
        }
    }

    override fun close() = finish()

    /** The location button recentres the map on the current location. */
    fun onButtonClicked() {
        // Does nothing while the location is unknown; otherwise the camera animates to it and the
        // button is marked as centred through its activated state.
        val coordinate = discoverPresenter.currentCoordinate ?: return
        googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(coordinate.latitude, coordinate.longitude), DEFAULT_ZOOM))
        updateLocationButtonIcon(true)
    }

    fun updateLocationButtonIcon(centered: Boolean) {
        binding.floatingActionButton.isActivated = centered
    }

    fun updateFilterButton(filterCount: Int, visible: Boolean) {
        binding.textView.isVisible = visible
        // A count of zero shows the plain Filters text; any positive count shows the FiltersCount
        // text with the number.
        binding.textView.text = if (filterCount > 0) getString(R.string.FiltersCount, filterCount) else getString(R.string.Filters)
    }

    /** Replaces every place marker; the selected one is kept. */
    fun updateMarkers(items: List<DiscoverItem>) {
        // Only markers held in markersByItem are removed. Before the map exists, the map of
        // markers is emptied and no new markers are added.
        markersByItem.values.forEach { it.remove() }
        markersByItem.clear()
        items.forEach { updateMarker(it) }
    }

    fun updateMarker(item: DiscoverItem) {
        // Any old marker for an equal item is removed first, so repeated calls do not stack
        // markers. The tag lets the click listener find the item again.
        markersByItem.remove(item)?.remove()
        googleMap?.addMarker(createMarkerOptions(item))?.let {
            it.tag = item
            markersByItem[item] = it
        }
    }

    fun createMarkerOptions(item: DiscoverItem): MarkerOptions {
        val coordinate = item.getCoordinate()
        val options = MarkerOptions().position(LatLng(coordinate.latitude, coordinate.longitude)).title(item.name)
        return options
    }

    private fun showItem(item: DiscoverItem) {
        // clearSelectedPlace runs before the new item is assigned, so it acts on the previous
        // selection. The item's plain marker is then swapped for one raised to zIndex 1.
        discoverPresenter.clearSelectedPlace()
        discoverPresenter.selectedPlace = item
        markersByItem.remove(item)?.remove()
        selectedMarker = googleMap?.addMarker(createMarkerOptions(item).zIndex(1f))
        // Only places open the sheet and load their details; other items get just the raised
        // marker.
        if (item is DiscoverPlacePresentationModel) {
            showHalfOpenConfiguration(item)
            discoverPresenter.loadPlaceInfo(item)
        }
    }

    fun showHalfOpenConfiguration(place: DiscoverPlacePresentationModel) {
        binding.bottomSheet.isVisible = true
        binding.bottomSheet.setHalfOpenConfiguration(place)
    }

    fun bindPlaceDetails(route: DiscoverPlaceDetailsPresentationModel, homeSection: HomeSection) {
        binding.bottomSheet.isVisible = true
        // The summary line (category, distance, walk) is showDistanceToPlace's.
        with(binding.bottomSheet.binding) {
            addressTextView.text = route.formattedAddress
            // The address line, its group and the taxi action all depend on formattedAddress; a
            // null address hides all three.
            addressGroup.isVisible = route.formattedAddress != null
            addressTextView.isVisible = route.formattedAddress != null
            // The place's actions in the trip item card's order: taxi, call, website, then table booking,
            // directions and adding the place to the timeline.
            val actions = listOfNotNull(
                route.formattedAddress?.let {
                    // The taxi entry passes the address to SaveLocationAction. Call, website and
                    // table booking appear only when their value is non-null, and listOfNotNull
                    // drops the missing ones, so a place with none of them shows just directions
                    // and Add to timeline.
                    app.bottomsheet.ActionButtonViewModel(getString(R.string.ShowTaxiDriver).formatWords(), getColor(R.color.TaxiColor),
                        app.bottomsheet.SaveLocationAction(discoverPresenter, route, it))
                },
                route.phone?.let {
                    app.bottomsheet.ActionButtonViewModel(getString(R.string.Call), getColor(R.color.CallUsColor),
                        app.bottomsheet.ForwardTextAction(discoverPresenter, it))
                },
                route.website?.let {
                    app.bottomsheet.ActionButtonViewModel(getString(R.string.Website), getColor(R.color.ContactColor),
                        app.bottomsheet.OpenWebsiteAction(discoverPresenter, it))
                },
                route.tableBookingUrl?.let {
                    app.bottomsheet.ActionButtonViewModel(getString(R.string.BookATable), getColor(R.color.PoiFoodAndDrink),
                        app.bottomsheet.BookTableAction(discoverPresenter, it))
                },
                app.bottomsheet.ActionButtonViewModel(getString(R.string.take_me_here), getColor(R.color.TransportColor),
                    app.bottomsheet.OpenPrireTroAction(discoverPresenter, route)),
                app.bottomsheet.ActionButtonViewModel(getString(R.string.AddToTimeline), getColor(R.color.TimelineColor),
                    app.bottomsheet.AddManualPlaceAction(discoverPresenter, route)),
            )
            // A new horizontal layout manager and adapter are set on each bind, replacing the
            // previous place's buttons.
            actionButtonList.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this@DiscoverActivity, RecyclerView.HORIZONTAL, false)
            actionButtonList.adapter = app.bottomsheet.ActionButtonAdapter(actions)
        }
    }

    fun showPhotos(photoUrls: List<String>) {
        // The indicator is bound after the adapter is set. The pager shows for one or more photos
        // and the dots only for two or more, so a single photo shows the pager without dots.
        binding.viewPager.adapter = app.bottomsheet.PlacePhotoAdapter(photoUrls)
        binding.circleIndicator.setViewPager(binding.viewPager)
        binding.viewPager.isVisible = photoUrls.isNotEmpty()
        binding.circleIndicator.isVisible = photoUrls.size > 1
    }

    fun updateDistanceLabel(source: DiscoverPlaceSource, distance: DiscoverDistance) {
        // A distance for any source other than the selected place's is dropped, including when
        // nothing is selected, so a late answer for an earlier place never overwrites the current
        // one.
        if (discoverPresenter.selectedPlace?.getDiscoverPlaceSource() != source) return
        // Each of the three distance kinds carries its value in meters; the when has no else
        // branch, so it must cover every kind.
        val meters = when (distance) {
            is DiscoverDistance.CurrentLocation -> distance.distanceInMeters
            is DiscoverDistance.HotelLocation -> distance.distanceInMeters
            is DiscoverDistance.OfficeLocation -> distance.distanceInMeters
        }
        // The distance is stored in the sheet's content description for accessibility, not shown
        // as a visible label.
        binding.bottomSheet.contentDescription = getString(R.string.DistanceInMeters, meters)
    }

    fun openLink(url: String, category: HomeSection?, action: DiscoverPresenter.PlaceAction) {
        // The link always opens; the tap is tracked only when a category is given.
        startActivityNewTask(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        category?.let {
            val viewCategory = PlaceCategoryMapper.toViewModel(it)
            tracker.track(
                when (action) {
                    DiscoverPresenter.PlaceAction.Website -> TimelineEvent.ButtonAction.WebButtonTapped(viewCategory)
                    DiscoverPresenter.PlaceAction.BookATable -> TimelineEvent.ButtonAction.BookATableButtonTapped(viewCategory)
                }
            )
        }
    }

    /**
     * Unlike showItem, this also removes the raised marker and forgets it; the item's plain marker
     * is not added back here.
     */
    fun resetSelection() {
        discoverPresenter.clearSelectedPlace()
        selectedMarker?.remove()
        selectedMarker = null
    }

    private fun hasLocationPermission() =
        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

    @Suppress("MissingPermission")
    private fun enableMyLocation() {
        // Does nothing without the permission or before the map exists. It is called both from
        // onMapReady and after a grant, so whichever happens last turns the layer on.
        if (hasLocationPermission()) googleMap?.isMyLocationEnabled = true
    }

    /**
     * The screen's views, built in code: a top bar (back button), the category bar, and the content
     * layout ([firstLayout]) holding the map, the location/filter controls ([secondLayout]), the
     * photo pager, the bottom card and the bottom sheet. Every child gets an id, since the presenter
     * re-anchors them with ConstraintSets.
     */
    private fun createBinding(): DiscoverBinding {
        val match = ViewGroup.LayoutParams.MATCH_PARENT
        val wrap = ViewGroup.LayoutParams.WRAP_CONTENT
        // Generates an id only for views that have none, so views given fixed ids keep them.
        fun <V : View> V.withId(): V = apply { if (id == View.NO_ID) id = View.generateViewId() }
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        val topBar = ConstraintLayout(this).withId()
        val imageButton = ImageButton(this).withId().apply {
            setImageResource(R.drawable.ic_arrow_back_white_24)
            contentDescription = getString(R.string.Back)
        }
        topBar.addView(imageButton, wrap, wrap)
        val divider = View(this).withId()
        // This uses a fixed resource id because onCreate places the map fragment into
        // R.id.mapContainer, so that id must stay.
        val recyclerView = RecyclerView(this).apply { id = R.id.recyclerView }
        val content = ConstraintLayout(this).withId()
        val mapContainer = FrameLayout(this).apply { id = R.id.mapContainer }
        val backgroundFix = View(this).withId().apply { isVisible = false }
        val controls = ConstraintLayout(this).withId()
        val textView = TextView(this).withId().apply { isVisible = false }
        val floatingActionButton = FloatingActionButton(this).withId().apply {
            setImageResource(R.drawable.ic_my_location)
            contentDescription = getString(R.string.CurrentLocation)
        }
        val viewPager = ViewPager2(this).withId().apply { isVisible = false }
        val circleIndicator = CircleIndicator3(this).withId().apply { isVisible = false }
        val bottomCard = DiscoverBottomCard(this, null).withId().apply { isVisible = false }
        val bottomSheet = DiscoverBottomSheet(this, null).withId().apply { isVisible = false }
        val spacer = View(this).withId()

        controls.addView(textView, ConstraintLayout.LayoutParams(wrap, wrap).apply {
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        })
        controls.addView(floatingActionButton, ConstraintLayout.LayoutParams(wrap, wrap).apply {
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        })
        // A size of 0 with both opposite edges constrained means match-constraints: full fills the
        // parent, while bottom spans the full width and is pinned to the bottom edge.
        fun full() = ConstraintLayout.LayoutParams(0, 0).apply {
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID; endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID; bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        }
        fun bottom(height: Int) = ConstraintLayout.LayoutParams(0, height).apply {
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID; endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        }
        // Children draw in the order they are added, so the bottom card and bottom sheet, added
        // last, sit above the map and the controls.
        content.addView(mapContainer, full())
        content.addView(backgroundFix, bottom(0))
        content.addView(controls, bottom(wrap))
        content.addView(viewPager, ConstraintLayout.LayoutParams(0, wrap).apply {
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID; endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        })
        content.addView(circleIndicator, ConstraintLayout.LayoutParams(wrap, wrap).apply {
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID; endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = viewPager.id
        })
        content.addView(bottomCard, bottom(wrap))
        content.addView(bottomSheet, bottom(wrap))
        root.addView(topBar, match, wrap)
        root.addView(divider, match, 1)
        root.addView(recyclerView, match, wrap)
        // A height of 0 with weight 1 gives the content all the height left after the bars; the
        // spacer starts at zero height.
        root.addView(content, LinearLayout.LayoutParams(match, 0, 1f))
        root.addView(spacer, match, 0)
        // DiscoverBinding takes the views by position, and extension names such as firstLayout,
        // secondLayout and topBarLayout depend on this order.
        return DiscoverBinding(
            root, imageButton, bottomCard, bottomSheet, divider, topBar, content, controls, textView,
            floatingActionButton, backgroundFix, viewPager, recyclerView, spacer, circleIndicator
        )
    }

    object DeepLinkIntent {
        /**
         * Link values arrive as strings. An unreadable number becomes null and is then not stored,
         * the category string is copied as given, and forceGrid is always false.
         */
        @JvmStatic
        @DeepLink("roadmapp://deeplink/discover")
        fun deepLinkedInstance(context: Context, extras: Bundle): Intent =
            createIntent(context, extras.getString(EXTRA_LATITUDE)?.toDoubleOrNull(), extras.getString(EXTRA_LONGITUDE)?.toDoubleOrNull(), false)
                .putExtra(EXTRA_CATEGORY, extras.getString(EXTRA_CATEGORY))
    }

    companion object Launcher {
        /**
         * These keys are shared by createIntent, the deep link and the reads in onCreate.
         */
        const val EXTRA_LATITUDE = "latitude"
        const val EXTRA_LONGITUDE = "longitude"
        const val EXTRA_FORCE_GRID = "forceGrid"
        const val EXTRA_CATEGORY = "category"
        /** The category overflow screen's request (DiscoverCategoryListener.onMoreClick). */
        const val OVERFLOW_REQUEST_CODE = 9835
        /**
         * The request codes are compared in onActivityResult and onRequestPermissionsResult, so
         * they must differ from each other and from TalraZoActivity.REQUEST_CODE.
         */
        const val LOCATION_REQUEST_CODE = 7620
        /**
         * The zoom used both when the map first centres and when the location button recentres it.
         */
        private const val DEFAULT_ZOOM = 15f

        /** The bounds animation of the card and sheet moves. */
        fun createBoundsTransition(): Transition = ChangeBounds().apply { duration = 250L }

        /**
         * Null coordinates are left out of the intent, so onCreate reads no latitude and keeps the
         * presenter's coordinate. A null forceGrid is stored as false.
         */
        fun createIntent(context: Context, latitude: Double?, longitude: Double?, forceGrid: Boolean?): Intent =
            Intent(context, DiscoverActivity::class.java).apply {
                latitude?.let { putExtra(EXTRA_LATITUDE, it) }
                longitude?.let { putExtra(EXTRA_LONGITUDE, it) }
                putExtra(EXTRA_FORCE_GRID, forceGrid == true)
            }

        fun start(
            activity: Context,
            latitude: Double? = null,
            longitude: Double? = null,
            forceGrid: Boolean? = null,
            clearTop: Boolean = false
        ) {
            val intent = createIntent(activity, latitude, longitude, forceGrid)
            // With clearTop, if this activity already exists in the task, the activities above it
            // are closed instead of a new copy being stacked on top.
            if (clearTop) intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            activity.startActivityNewTask(intent)
        }

        /** Form of [start] with the default-argument mask of the compiled callers (ignored). */
        fun start(activity: Context, latitude: Double?, longitude: Double?, forceGrid: Boolean?, clearTop: Boolean, mask: Int) =
            start(activity, latitude, longitude, forceGrid, clearTop)
    }
}
