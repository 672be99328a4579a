/*
 * Shows a ground-transport route planner: a map with markers for the start and end points, a
 * bottom sheet that lists routes, and a search mode for picking either location from autocomplete,
 * timeline and recent-search suggestions. onCreate copies the navigation arguments into fields.
 * onViewCreated builds the search and current-location view models, wires the bottom sheet, seeds
 * the presenter with a default filter and both locations, starts the first route load and asks for
 * the fine-location permission. The public show, animate and alert methods then render each state:
 * loading, routes, no routes, search lists and alerts. The last camera fit is kept in cameraUpdate
 * and replayed whenever a bottom sheet state change sets new map padding, and every fragment
 * lifecycle callback is forwarded to the MapView.
 */
package com.ixsatix.travel.mobileui.prireTro

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.Slide
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.timeline4.TimelineEvent.Reply
import app.transport.onEventReceived
import app.priretro.coordinateMapper
import app.priretro.filterUseCase
import app.priretro.submitComponents
import app.priretro.toPresentation
import app.priretro.PrireTroLocationPresentationModel
import app.model.CoordinateApplicationModel
import app.ui.base.AnimationStateHolder
import com.ixsatix.travel.mobileui.prireTro.PrireTroToolbar
import com.emburse.allianz.travel.R
import com.ixsatix.travel.enterprise.model.DistanceEnterpriseModel
import com.ixsatix.travel.enterprise.model.userPreferences.DistanceUnit
import com.ixsatix.travel.mobileui.alert.AlertModel
import com.ixsatix.travel.mobileui.prireTro.model.PrireTroLocation
import com.ixsatix.travel.mobileui.timeline.TimelineActivity
import com.ixsatix.travel.mobileui.views.circularIcon.CircularIconView
import com.ixsatix.travel.mobileui.views.persistentBottomSheet.PersistentBottomSheet
import com.ixsatix.travel.mobileui.views.pillBar.PillBar
import kotlin.math.roundToInt
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.component.ButtonViewModel
import app.component.ComponentImageViewModel
import app.component.ComponentListViewModel
import app.component.ComponentSearchFieldViewModel
import app.component.ComponentViewModel
import app.component.DividerViewModel
import app.component.IconTextButtonViewModel
import app.component.ShadowViewModel
import app.component.SpaceViewModel
import app.component.TextViewModel
import componentslist.ComponentsListAdapter
import app.binding.MapSheetBinding
import app.util2.DensityUtils
import app.di.DimenUtils
import com.ixsatix.travel.mobileui.prireTro.PrireTroBusEvent
import app.events.EventBus
import app.extensions.addTransitionListener
import app.extensions.loadDrawable
import app.priretro.nav.ActionPrireTroFragmentToAlertFragment
import app.priretro.nav.RetryLambda
import app.priretro.nav.BasePrireTroFragment
import app.priretro.nav.ClearSelectionLambda
import app.priretro.nav.CurrentLocationClickLambda
import app.priretro.nav.SearchClickLambda
import app.priretro.nav.SearchTextChangedLambda
import app.priretro.nav.PrireTroFragmentArgs
import app.priretro.nav.MarkerIconFactory
import app.priretro.nav.EditLocationsLambda
import app.priretro.nav.ClearLocationsLambda
import app.priretro.nav.RouteAnimateClickHandler
import app.priretro.nav.RouteClickListener
import app.priretro.nav.RouteStepClickHandler
import app.priretro.nav.CurrentLocationSelectLambda
import app.priretro.nav.MapSearchClickLambda
import app.priretro.nav.MapSearchTextChangedLambda
import app.priretro.nav.RefreshLambda
import app.transport.ground.PrireTroLocationPresentationModel
import app.icons.DateFormats
import app.icons.VehicleIcons
import app.icons.VehicleLabels
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import transport.mapping.ConfigHolder
import transport.mapping.PrireTroFilterMapper
import transport.mapping.PriceSummaryFactory
import app.priretro.nav.SegmentClickAction
import transport.mapping.SuggestionItemFactory
import app.mapper.CoordinateMapper
import org.joda.time.Duration
import ui.padding.Padding
import app.flight.model.CoordinatePresentationModel
import app.flight.model.PlaceSuggestion
import app.priretro.ApplicationPresenter
import app.priretro.ApplicationView
import app.priretro.FilterStateSubscriber
import app.priretro.PrireTroPresenter
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import priretro.PrireTroLoadingViewModel
import priretro.PrireTroRouteViewModel
import priretro.PrireTroSegmentTransferViewModel
import priretro.PrireTroSegmentViewModel
import priretro.LineStyle
import app.transport.PublicTransportApplicationModel as PublicTransportModel
import com.ixsatix.travel.mobileui.prireTro.comparablePrice
import com.ixsatix.travel.mobileui.prireTro.isBookable

/**
 * Binds the map layout and implements ApplicationPresenter. The injected transportPresenter is
 * cast to PrireTroPresenter at each presenter-specific call, so any other ApplicationView
 * implementation fails with ClassCastException the first time one of those calls runs.
 */
class PrireTroFragment : BasePrireTroFragment<MapSheetBinding>(),
    ApplicationPresenter {
    /**
     * Turns each PlaceSuggestion into list rows. It is used both for autocomplete results and for
     * the titled timeline and recent-search sections built by buildSuggestionSection.
     */
    @Inject
    lateinit var autocompleteSuggestionMapper: SuggestionItemFactory
    @Inject
    lateinit var filterMapper: PrireTroFilterMapper
    /**
     * Only its coordinateMapper is used here, to turn the navigation-argument coordinates into
     * presentation models for the presenter.
     */
    @Inject
    lateinit var prireTroLocationMapper: ConfigHolder
    /**
     * Supplies mapPrice for routes and segments, and the Context used for every string, colour and
     * formatted duration in showRoutes.
     */
    @Inject
    lateinit var routeMapper: PriceSummaryFactory
    /**
     * Turns presentation coordinates back into application models for zoomToBounds.
     */
    @Inject
    lateinit var coordinateMapper: CoordinateMapper
    @Inject
    lateinit var appContext: Context

    /**
     * Cast to PrireTroPresenter wherever a presenter-specific call is made; filterChanged is the
     * only call made on it through this declared type.
     */
    @Inject
    lateinit var transportPresenter: ApplicationView
    /**
     * Read in onCreate for the two locations and the add type, and read again in onViewCreated for
     * itemId and the next timeline item's start time.
     */
    val navArgs: PrireTroFragmentArgs by navArgs()

    /**
     * While this is null, the setPadding, moveCamera, clear and addMarker calls in this class are
     * skipped through the safe calls.
     */
    var googleMap: GoogleMap? = null

    /**
     * Created in onCreate; its context supplies the drawable and colour for every marker icon.
     */
    lateinit var markerHelper: MarkerIconFactory

    /**
     * Both search fields are built in onViewCreated and are lateinit, so showFromSearchResults or
     * showToSearchResults called before then throws UninitializedPropertyAccessException.
     */
    lateinit var fromSearchField: ComponentSearchFieldViewModel
    lateinit var toSearchField: ComponentSearchFieldViewModel

    /**
     * These buttons are offered as the special item only when the caller passes addCurrentUsed =
     * true.
     */
    private lateinit var fromCurrentLocationField: IconTextButtonViewModel
    private lateinit var toCurrentLocationField: IconTextButtonViewModel

    /**
     * Set in onViewCreated; hideBottomSheet, handleBottomSheetState and showLocations all read it,
     * so none of them may run before the view is created.
     */
    lateinit var bottomSheetBehaviour: BottomSheetBehavior<View>
    /**
     * While true, a drag gesture is pushed back to STATE_COLLAPSED by handleBottomSheetState, so
     * the user cannot pull the sheet open. It starts true, so onViewCreated collapses the sheet
     * and hides its header.
     */
    var isBottomSheetHidden = true

    /**
     * Nullable: with no start location, only the destination gets a marker and the camera fits
     * that single point.
     */
    var fromLocation: PrireTroLocation? = null
    lateinit var toLocation: PrireTroLocation
    lateinit var addType: PrireTroAddType

    /**
     * Set by showSearchLists and placed at the top of the list by showSuggestionsList; while null,
     * listOfNotNull leaves it out.
     */
    private var currentSearchField: ComponentSearchFieldViewModel? = null

    /** The search field being edited (the presenter's name; cleared when the form returns). */
    var recentPlacesViewModel: ComponentSearchFieldViewModel?
        get() = currentSearchField
        set(value) { currentSearchField = value }

    /**
     * The last bounds fit from zoomToBounds; setMapPadding replays it so the framing follows each
     * padding change.
     */
    private var cameraUpdate: CameraUpdate? = null

    /**
     * Marked neutral when routes appear, failed before an alert and succeeded before the timeline
     * opens; each call is skipped while this is null.
     */
    var loadingAnimationController: AnimationStateHolder? = null
    /**
     * True when there is no controller or no animation, or when the animation has ended.
     * hasEnded() true gives not() false, and false != true is true; a running animation gives true
     * != true, which is false.
     */
    val animationIdle: Boolean
        get() = loadingAnimationController?.animation?.hasEnded()?.not() != true

    override fun getScreenName() = "Ground Transport"

    /** The screen's analytics listener. */
    val tripNavigationListener: app.analytics3.TripNavigationListener
        get() = analyticsRepo

    /**
     * Inflates the layout without attaching it, then looks up each required child in a fixed
     * order; the first lookup that returns null ends the nested chain and falls through to the
     * throw.
     */
    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): MapSheetBinding {
        val view = inflater.inflate(R.layout.fragment_ground_transport, parent, false)
        // missingId always holds the ID of the lookup in progress, so the exception names the
        // first view that was not found. For example, a layout without pillBar reports the pillBar
        // resource name even if later views are also missing.
        var missingId = R.id.backButton
        val backButton = ViewBindings.findChildViewById<CircularIconView>(view, R.id.backButton)
        if (backButton != null) {
            missingId = R.id.bottomSheetContainer
            val bottomSheetContainer =
                ViewBindings.findChildViewById<PersistentBottomSheet>(view, R.id.bottomSheetContainer)
            if (bottomSheetContainer != null) {
                missingId = R.id.componentsRecyclerView
                val componentsRecyclerView =
                    ViewBindings.findChildViewById<RecyclerView>(view, R.id.componentsRecyclerView)
                if (componentsRecyclerView != null) {
                    missingId = R.id.locationSuggestionsRecyclerView
                    val locationSuggestionsRecyclerView =
                        ViewBindings.findChildViewById<RecyclerView>(view, R.id.locationSuggestionsRecyclerView)
                    if (locationSuggestionsRecyclerView != null) {
                        missingId = R.id.mapView
                        val mapView = ViewBindings.findChildViewById<MapView>(view, R.id.mapView)
                        if (mapView != null) {
                            missingId = R.id.pillBar
                            val pillBar = ViewBindings.findChildViewById<PillBar>(view, R.id.pillBar)
                            if (pillBar != null) {
                                missingId = R.id.pillBarGroup
                                val pillBarGroup = ViewBindings.findChildViewById<Group>(view, R.id.pillBarGroup)
                                if (pillBarGroup != null) {
                                    missingId = R.id.searchBackground
                                    val searchBackground =
                                        ViewBindings.findChildViewById<View>(view, R.id.searchBackground)
                                    if (searchBackground != null) {
                                        // The root is cast to ConstraintLayout, so a layout with
                                        // another root type throws ClassCastException here instead
                                        // of the NullPointerException below.
                                        return MapSheetBinding(
                                            view as ConstraintLayout,
                                            backButton,
                                            bottomSheetContainer,
                                            componentsRecyclerView,
                                            locationSuggestionsRecyclerView,
                                            mapView,
                                            pillBar,
                                            pillBarGroup,
                                            searchBackground
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName gives the full
        // package:type/entry name used in the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * The base class gets the route components list, not the location suggestions list.
     */
    override val recyclerView: RecyclerView get() = binding.componentsRecyclerView

    /**
     * Finishes the hosting activity, not just this fragment, so the whole flow closes.
     */
    override fun close() {
        activity?.finish()
    }

    /**
     * Copies the navigation arguments into fields before any view exists, because onViewCreated
     * builds the presenter's location models from fromLocation and toLocation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fromLocation = navArgs.fromLocation
        toLocation = navArgs.toLocation
        addType = navArgs.addType

        markerHelper = MarkerIconFactory(requireContext())

        scrollable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // MapView needs its lifecycle forwarded. onCreate gets the same saved state that
        // onSaveInstanceState writes into, and the remaining callbacks are forwarded in onResume,
        // onPause, onLowMemory and onDestroy below.
        binding.mapView.onCreate(savedInstanceState)

        setStatusBarColorRes(R.color.TransportColor)
        showMessage(getString(R.string.PrireTro))
        // The toolbar back button and the filter icon button each delegate to a lambda object that
        // holds this fragment.
        PrireTroToolbar.setupBackButton(this, RefreshLambda(this))
        PrireTroToolbar.setupIconButton(
            this,
            R.drawable.ic_filter,
            R.string.filter_n_sort,
            ClearSelectionLambda(this)
        )

        setAppBarVisible(true)

        // The pill bar label is the To string with a colon appended.
        binding.pillBar.setLabelText(getString(R.string.To) + ":")
        binding.pillBar.setEditTextAction(EditLocationsLambda(this))
        binding.pillBar.setFilterAction(ClearLocationsLambda(this))
        binding.backButton.setAction(RetryLambda(this))

        // The suggestions list gets its own adapter here; showSearchLists fills it and
        // showSuggestionsList empties it.
        with(binding.locationSuggestionsRecyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = ComponentsListAdapter(context)
        }

        tripNavigationListener.onEventReceived(Reply.TimelineCollapsed)
        // The from and to fields differ only in id, label and their click and text-change lambdas,
        // which are what separate the two for the presenter.
        fromSearchField = ComponentSearchFieldViewModel(
            id = "FromSearchField",
            label = getString(R.string.From),
            placeHolderText = getString(R.string.SearchLocation),
            icon = R.drawable.emburse_ic_search,
            action = SearchClickLambda(this),
            textChanged = SearchTextChangedLambda(this)
        )

        tripNavigationListener.onEventReceived(Reply.TimelineLoaded)
        toSearchField = ComponentSearchFieldViewModel(
            id = "ToSearchField",
            label = getString(R.string.To),
            placeHolderText = getString(R.string.SearchLocation),
            icon = R.drawable.emburse_ic_search,
            action = MapSearchClickLambda(this),
            textChanged = MapSearchTextChangedLambda(this)
        )

        // Both current-location buttons share icon, colour and label; only
        // CurrentLocationClickLambda and CurrentLocationSelectLambda separate from and to.
        fromCurrentLocationField = IconTextButtonViewModel(
            id = "FromCurrentLocationField",
            icon = R.drawable.ic_my_location,
            iconColor = R.color.Action,
            label = getString(R.string.OrUseCurrentLocation),
            action = CurrentLocationClickLambda(this)
        )

        toCurrentLocationField = IconTextButtonViewModel(
            id = "ToCurrentLocationField",
            icon = R.drawable.ic_my_location,
            iconColor = R.color.Action,
            label = getString(R.string.OrUseCurrentLocation),
            action = CurrentLocationSelectLambda(this)
        )

        // The container is made visible while its inner sheet is then collapsed by
        // hideBottomSheet, so the sheet is on screen but its header is hidden.
        with(binding.bottomSheetContainer) {
            visibility = View.VISIBLE
        }
        // The behaviour belongs to the inner bottomSheet view of PersistentBottomSheet, not to the
        // container itself.
        bottomSheetBehaviour = BottomSheetBehavior.from(binding.bottomSheetContainer.binding.bottomSheet)
        // On a fresh view the flag is true, so the sheet is collapsed with its header invisible;
        // the else branch keeps the header visible when the flag is already false.
        if (isBottomSheetHidden) {
            hideBottomSheet()
        } else {
            isBottomSheetHidden = false
            binding.bottomSheetContainer.binding.sheetHeader.visibility = View.VISIBLE
        }
        // Only settled states matter: onSlide is empty, so the map padding jumps at each new state
        // rather than following the finger.
        bottomSheetBehaviour.addBottomSheetCallback(
            object : BottomSheetBehavior.BottomSheetCallback() {

                override fun onSlide(
                    bottomSheet: View,
                    slideOffset: Float
                ) {
                }

                override fun onStateChanged(
                    bottomSheet: View,
                    newState: Int
                ) {
                    handleBottomSheetState(newState)
                }
            }
        )

        // The default filter uses imperial distance units for the first load.
        val filter = PrireTroFilter(0)
        filter.distanceUnit = DistanceUnit.Imperial
        // fromModel stays null when no start location was passed; toModel is always built, since
        // toLocation is required.
        val fromModel = fromLocation?.let {
            PrireTroLocationPresentationModel(
                prireTroLocationMapper.coordinateMapper.toPresentation(it.coordinate),
                it.name
            )
        }
        val toModel = PrireTroLocationPresentationModel(
            prireTroLocationMapper.coordinateMapper.toPresentation(toLocation.coordinate),
            toLocation.name
        )

        val filterModel = filterMapper.toModel(filter)

        // Starts the route search and asks for the location permission when it is missing
        val presenter = transportPresenter as PrireTroPresenter
        val itemId = navArgs.itemId
        val nextTimelineItemStartDateTime = navArgs.nextTimelineItemStartDateTime
        // The filter, the locations and the deadline are set on the presenter before loadRoutes, so
        // the first load uses them; the filter observer then adds the preferred distance unit (its
        // answer may come after the route search's own preferences load).
        presenter.transportFilter = filterModel
        presenter.filterUseCase.execute(FilterStateSubscriber(presenter, filterModel), null)
        presenter.fromLocation = fromModel
        presenter.toLocation = toModel
        presenter.nextTimelineItemStartDateTime = nextTimelineItemStartDateTime
        presenter.loadRoutes(true, itemId == null)
        // The presenter's view is cast back to this fragment type; the loading content, permission
        // request and permission report go through that reference.
        val presenterView = presenter.view as PrireTroFragment
        // Shows the loading content right after the load starts, so the sheet is not empty while
        // routes are fetched.
        presenterView.showLoadingRoutes()
        // Request code 10 must match @AfterPermissionGranted(10) on onPermissionGranted, or the
        // callback after a grant never runs. The presenter is told the current state right away in
        // both cases, and again after a grant.
        val hasLocationPermission = EasyPermissions.hasPermissions(
            presenterView.requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        if (!hasLocationPermission) {
            EasyPermissions.requestPermissions(
                presenterView,
                presenterView.getString(R.string.PleaseAllowLocationServices),
                10,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        }
        (presenterView.transportPresenter as PrireTroPresenter).setLocationPermission(hasLocationPermission)

        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed; back
        // presses go to the presenter instead of popping the fragment.
        requireActivity().onBackPressedDispatcher
            .addCallback(
                viewLifecycleOwner
            ) {
                (transportPresenter as PrireTroPresenter).onBackPressed()
            }

        // The key "filter" must match the key the filter screen sets its result under. The result
        // bundle carries the applied filter under the same key.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "filter",
            viewLifecycleOwner
        ) { _, result ->
            transportPresenter.filterChanged(result)
        }
    }

    /**
     * beginDelayedTransition records the current state, so the visibility change after it is what
     * gets faded over 250 ms; the change must come after that call to be animated.
     */
    fun toggleMapView(
        finishedListener: ((Transition) -> Unit)?,
        show: Boolean,
    ) = with(binding) {
        val transition = Fade().setDuration(250).addTarget(mapView)
        // finishedListener gets whatever transition addTransitionListener reports; passing null
        // means nothing is notified.
        transition.addTransitionListener { finishedListener?.invoke(it) }
        TransitionManager.beginDelayedTransition(
            rootView,
            TransitionSet().addTransition(transition)
        )
        mapView.isVisible = show
    }

    /**
     * Same pattern as toggleMapView, but hiding uses GONE, so the container also gives up its
     * layout space.
     */
    fun toggleBottomSheetContainer(
        finishedListener: ((Transition) -> Unit)?,
        show: Boolean,
    ) = with(binding) {
        val transition = Fade().setDuration(250).addTarget(bottomSheetContainer)
        transition.addTransitionListener { finishedListener?.invoke(it) }
        TransitionManager.beginDelayedTransition(
            rootView,
            TransitionSet().addTransition(transition)
        )
        bottomSheetContainer.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Used while the user types: the autocomplete rows come first, then the timeline and
     * previous-search sections, all in the main components list.
     */
    fun showSuggestionsList(
        suggestions: List<PlaceSuggestion>,
        specialFeatureItem: IconTextButtonViewModel?,
        timelineItems: List<PlaceSuggestion>,
        recentSearches: List<PlaceSuggestion>,
        onClickAddress: (PlaceSuggestion) -> Unit,
    ) {
        // A suggestion may expand into several rows; every row's click calls onClickAddress with
        // the suggestion it came from.
        val suggestionsList =
            suggestions.flatMap { suggestion ->
                autocompleteSuggestionMapper.buildItems(
                    SuggestionItemFactory.LocationItemParams(
                        suggestion,
                        { _: View -> onClickAddress(suggestion) }
                    )
                )
            }.toMutableList()
        // The leading 16 spacer is only added when there is at least one autocomplete row, so an
        // empty result leaves no gap.
        if (suggestionsList.isNotEmpty()) {
            suggestionsList.add(0, SpaceViewModel("AutocompleteSuggestions", 16))
        }
        val autocompleteSuggestions = ComponentListViewModel("AutocompleteSuggestions", suggestionsList)
        val timelineLocations = buildSuggestionSection(getString(R.string.TimelineItems), timelineItems, onClickAddress)
        val recentLocations = buildSuggestionSection(getString(R.string.PreviousSearches), recentSearches, onClickAddress)
        // listOfNotNull drops a null currentSearchField or specialFeatureItem. For example, with
        // addCurrentUsed false no current-location button appears, though both shadows and the
        // spacer stay.
        val components = listOfNotNull(
            currentSearchField,
            ShadowViewModel("SearchLocationShadow"),
            SpaceViewModel("SearchLocationSpace", 8),
            specialFeatureItem,
            ShadowViewModel("CurrentLocationShadow"),
            autocompleteSuggestions,
            timelineLocations,
            recentLocations,
        )
        (binding.locationSuggestionsRecyclerView.adapter as ComponentsListAdapter).submitList(listOf())
        // The suggestions list was emptied just before, so the results appear only once, in the
        // main list.
        submitComponents(components)
    }

    /**
     * bottomPadding is in dp; left and right get 20 dp and top 50 dp, all turned into pixels for
     * the current density.
     */
    fun setMapPadding(bottomPadding: Int) {
        // Returns before doing anything while the map is missing, so padding from an earlier sheet
        // state is not kept.
        val map = googleMap ?: return
        map.setPadding(
            DimenUtils.dpToPx(20, requireContext()),
            DimenUtils.dpToPx(50, requireContext()),
            DimenUtils.dpToPx(20, requireContext()),
            DimenUtils.dpToPx(bottomPadding, requireContext()),
        )
        // Replays the last bounds fit, so the same points stay framed inside the new padding; with
        // no earlier zoomToBounds the camera does not move.
        cameraUpdate?.let { map.moveCamera(it) }
    }

    /**
     * EasyPermissions calls this after request code 10 is granted; it checks the permission again
     * and passes the result to the presenter.
     */
    @AfterPermissionGranted(10)
    fun onPermissionGranted() {
        val hasPermission = EasyPermissions.hasPermissions(
            requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        (transportPresenter as PrireTroPresenter).setLocationPermission(hasPermission)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults,
            this
        )
    }


    /**
     * Maps each settled sheet state to map bottom padding in dp: expanded 500, half expanded 400,
     * collapsed 200, hidden 0. For example, collapsing the sheet sets 200 dp, turned into pixels,
     * and replays the last bounds fit inside it.
     */
    fun handleBottomSheetState(state: Int) {
        when (state) {
            BottomSheetBehavior.STATE_EXPANDED -> setMapPadding(500)
            BottomSheetBehavior.STATE_HIDDEN -> setMapPadding(0)
            BottomSheetBehavior.STATE_HALF_EXPANDED -> setMapPadding(400)
            BottomSheetBehavior.STATE_COLLAPSED -> setMapPadding(200)
            // Settling is a passing state, so the padding waits for the state the sheet settles
            // into.
            BottomSheetBehavior.STATE_SETTLING -> {
            }
            BottomSheetBehavior.STATE_DRAGGING -> {
                // While the flag is set, a drag is forced back to collapsed, so the sheet stays
                // put until the flag is cleared.
                if (isBottomSheetHidden) {
                    bottomSheetBehaviour.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }
        }
    }

    //  MAP ---------------------------------------------------------------------------------------------

    fun zoomToBounds(coordinates: ArrayList<CoordinateApplicationModel>) {
        // The bounds cover every passed point. LatLngBounds.Builder.build throws
        // IllegalStateException when nothing was included, so callers must pass at least one
        // coordinate; showLocations always passes the destination.
        val builder = LatLngBounds.Builder()
        coordinates.forEach { coordinate ->
            builder.include(
                LatLng(coordinate.latitude, coordinate.longitude)
            )
        }
        val bounds = builder.build()
        // Keeps a 50 dp margin, in pixels, between the bounds and the map edge.
        val padding50dp = DensityUtils.dpToPx(requireContext(), 50f).toInt()
        // The update is stored even while googleMap is null, so setMapPadding can apply it once
        // the map exists.
        cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, padding50dp).also {
            googleMap?.moveCamera(it)
        }
    }

    /**
     * Forwarded MapView lifecycle calls; each runs after the fragment's own super call.
     */
    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.mapView.onDestroy()
    }

    /**
     * MapView writes its state into the same bundle that a later onViewCreated hands to
     * mapView.onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapView.onSaveInstanceState(outState)
    }

    /**
     * Clears the map first, so each call replaces all markers rather than adding to them; every
     * point gets the same point-of-interest icon tinted in the map colour.
     */
    fun showMarkers(
        locations: List<CoordinatePresentationModel>,
    ) {
        googleMap?.clear()
        locations.forEach { coordinates ->
            googleMap?.let { map ->
                val markerContext = markerHelper.context
                val markerIcon = BitmapDescriptorFactory.fromBitmap(
                    markerHelper.createMarkerIcon(
                        loadDrawable(R.drawable.ic_point_of_interest, markerContext),
                        markerContext.getColor(R.color.MapColor)
                    )
                )
                // anchor(0.5f, 0.5f) centres the icon on the coordinate instead of using the
                // default bottom-centre anchor.
                map.addMarker(
                    MarkerOptions()
                        .position(LatLng(coordinates.latitude, coordinates.longitude))
                        .anchor(0.5f, 0.5f)
                        .icon(markerIcon)
                )
            }
        }
    }

    //  SHOW ---------------------------------------------------------------------------------------------

    fun showLocations(from: CoordinatePresentationModel?, to: CoordinatePresentationModel) {
        // Markers and camera use the same one or two points, with a null from dropped; without
        // from, the bounds shrink to the destination alone.
        showMarkers(listOfNotNull(from, to))
        zoomToBounds(
            ArrayList(
                listOfNotNull(
                    from,
                    to
                ).map {
                    coordinateMapper.toApplication(it)
                }
            )
        )
        // Reapplies the padding for the sheet's current state, which also replays the new camera
        // fit inside that padding.
        handleBottomSheetState(bottomSheetBehaviour.state)
    }

    /**
     * Wires autocomplete to the start field: a tapped suggestion is saved as a recent place and,
     * through the callback, set as the first location.
     */
    fun showFromAutocomplete(
        suggestions: List<PlaceSuggestion>,
        addCurrentUsed: Boolean,
        timelineItems: List<PlaceSuggestion>,
        recentSearches: List<PlaceSuggestion>,
    ) = showSuggestionsList(
        suggestions = suggestions,
        specialFeatureItem = if (addCurrentUsed)
            fromCurrentLocationField
        else
            null,
        timelineItems = timelineItems,
        recentSearches = recentSearches,
        onClickAddress = {
            with(transportPresenter as PrireTroPresenter) {
                // setFirstLocation runs inside the saveRecentPlace callback, so the location is
                // set only when that call invokes the callback.
                saveRecentPlace(it) { setFirstLocation(it) }
            }
        }
    )

    /**
     * Mirror of showFromAutocomplete for the destination, ending in setSecondLocation.
     */
    fun showToAutocomplete(
        suggestions: List<PlaceSuggestion>,
        addCurrentUsed: Boolean,
        timelineItems: List<PlaceSuggestion>,
        recentSearches: List<PlaceSuggestion>,
    ) = showSuggestionsList(
        suggestions = suggestions,
        specialFeatureItem = if (addCurrentUsed)
            toCurrentLocationField
        else
            null,
        timelineItems = timelineItems,
        recentSearches = recentSearches,
        onClickAddress = {
            with(transportPresenter as PrireTroPresenter) {
                saveRecentPlace(it) { setSecondLocation(it) }
            }
        }
    )

    /**
     * Shows the start field with the timeline and recent sections and no autocomplete rows; taps
     * take the same save-then-set path as the autocomplete list.
     */
    fun showFromSearchResults(
        timelineItems: List<PlaceSuggestion>,
        recentSearches: List<PlaceSuggestion>,
        addCurrentUsed: Boolean,
    ) = showSearchLists(
        fromSearchField,
        specialFeatureItem = if (addCurrentUsed)
            fromCurrentLocationField
        else
            null,
        timelineItems,
        recentSearches,
        onClickAddress = {
            with(transportPresenter as PrireTroPresenter) {
                saveRecentPlace(it) { setFirstLocation(it) }
            }
        }
    )

    /**
     * Destination version of showFromSearchResults, with the to field, its current-location button
     * and setSecondLocation.
     */
    fun showToSearchResults(
        timelineItems: List<PlaceSuggestion>,
        recentSearches: List<PlaceSuggestion>,
        addCurrentUsed: Boolean
    ) = showSearchLists(
        toSearchField,
        specialFeatureItem = if (addCurrentUsed)
            toCurrentLocationField
        else
            null,
        timelineItems,
        recentSearches,
        onClickAddress = {
            with(transportPresenter as PrireTroPresenter) {
                saveRecentPlace(it) { setSecondLocation(it) }
            }
        }
    )

    /**
     * Enters search mode: the chosen field and current-location button go into the main list, the
     * titled sections into the suggestions list, and the map and sheet fade out.
     */
    fun showSearchLists(
        currentSearchField: ComponentSearchFieldViewModel,
        specialFeatureItem: IconTextButtonViewModel?,
        timelineItems: List<PlaceSuggestion>,
        recentSearches: List<PlaceSuggestion>,
        onClickAddress: (PlaceSuggestion) -> Unit,
    ) {
        // The parameter shadows the property, so this. is needed to store the field for later
        // showSuggestionsList calls.
        this.currentSearchField = currentSearchField
        currentSearchField.isClickable = false
        val timelineLocations = buildSuggestionSection(getString(R.string.TimelineItems), timelineItems, onClickAddress)
        val recentLocations = buildSuggestionSection(getString(R.string.PreviousSearches), recentSearches, onClickAddress)
        val topViews = listOfNotNull(
            currentSearchField,
            ShadowViewModel("SearchLocationShadow"),
            SpaceViewModel("SearchLocationSpace", 8),
            specialFeatureItem,
            ShadowViewModel("CurrentLocationShadow"),
        )
        submitComponents(topViews)
        // Both sections are always present, but an empty one shows nothing, because its title is
        // only added when it has items.
        val suggestions = listOfNotNull(
            timelineLocations,
            recentLocations,
        )
        (binding.locationSuggestionsRecyclerView.adapter as ComponentsListAdapter).submitList(suggestions)
        // Both fades run without a listener.
        toggleMapView(null, show = false)
        toggleBottomSheetContainer(null, show = false)
    }

    /**
     * Builds one route card per route, with its segment rows and its fastest, cheapest and
     * recommended labels, then adds the title and spacers and replaces the sheet's list in one
     * submit.
     */
    fun showRoutes(
        routes: ArrayList<PublicTransportModel>,
        selectedRoute: PublicTransportModel?,
        distanceUnit: DistanceUnit
    ) {
        loadingAnimationController?.markNeutral()
        // The title switches to the selected-route text whenever a route is already chosen.
        val title = if (selectedRoute != null) getString(R.string.SelectedRoute) else getString(
            R.string.SelectRouteThatSuitsYou
        )
        val routeItems = ArrayList<ComponentViewModel>()
        for (route in routes) {
            val mapper = routeMapper
            // Selection uses equals, so a route equal to selectedRoute is marked selected.
            val selected = route == selectedRoute
            val type = addType
            val isMetric = distanceUnit == DistanceUnit.Metric
            val onRouteClick = RouteClickListener(this, route)
            val onSegmentClick = RouteStepClickHandler
            val onButtonClick = RouteAnimateClickHandler(this, route)
            val routeId = "${route.hashCode()}Route"
            val segments = route.segments
            val vehicleIcons = segments.map { VehicleIcons.forMode(it.mode) }
            // A null durationMinutes leaves the card without a duration instead of failing.
            val routeDuration = route.durationMinutes?.let { Duration.standardMinutes(it.toLong()) }
            val routePrice = mapper.mapPrice(route.price)
            // A null distanceKm likewise leaves the route card without a distance.
            val routeDistance = route.distanceKm?.let { DistanceEnterpriseModel.distanceWithKilometers(it.toDouble()) }
            val mapperContext = mapper.context
            val segmentItems = ArrayList<ComponentViewModel>()
            segments.forEachIndexed { index, segment ->
                val size = segments.size
                val lineName = segment.lineName
                val label = if (lineName == null || lineName.length == 0) {
                    VehicleLabels.forMode(mapperContext, segment.mode)
                } else {
                    VehicleLabels.forMode(mapperContext, segment.mode) + " " + segment.lineName
                }
                // A null transferMinutes means no transfer row for this segment; otherwise the
                // minutes are formatted through DateFormats with the short minute string.
                val transferDuration = segment.transferMinutes?.let {
                    DateFormats.formatDuration(
                        mapperContext,
                        Duration.standardMinutes(it.toInt().toLong()),
                        false,
                        R.string.MinuteShort
                    ).text
                }
                // The when is exhaustive over the two add types, so adding a new
                // PrireTroAddType stops this from compiling until it gets a button text.
                val buttonText = when (type) {
                    PrireTroAddType.AddNew -> mapperContext.getString(R.string.add_to_timeline)
                    PrireTroAddType.Replan -> mapperContext.getString(R.string.Replan)
                }
                // isFirst and isLast pick the extra rows below; a single-segment route is both, so
                // it gets the departure line, the arrival line and the button.
                val isFirst = index == 0
                val isLast = index == size - 1
                // Turns the weekly frequency into a readable interval, from weekly down to every 5 minutes
                val frequencyText = segment.weeklyFrequency?.let { frequency ->
                    val perWeek = frequency.toDouble()
                    // Each count here comes from roundToInt on a Double. A count above 6 a week moves
                    // to the daily scale, and above 13 a day to the hourly scale. A count of zero
                    // or less at any scale yields null, so the segment gets no frequency text.
                    val timesPerWeek = perWeek.roundToInt()
                    // For example, 3.4 a week rounds to 3 and gives the times-a-week text with 3;
                    // 42 a week is over 6, so perDay is 6.0 and gives the times-a-day text with 6.
                    when {
                        timesPerWeek == 1 -> mapperContext.getString(R.string.OnceAWeek)
                        timesPerWeek == 2 -> mapperContext.getString(R.string.TwiceAWeek)
                        timesPerWeek in 3..6 -> mapperContext.getString(
                            R.string.NumberOfTimesAWeek,
                            timesPerWeek.toString()
                        )
                        // The daily count is rounded on its own from the unrounded weekly value;
                        // for example, 49 a week is 7.0 a day and gives Every4Hours.
                        timesPerWeek > 6 -> {
                            val perDay = perWeek / 7
                            val timesPerDay = perDay.roundToInt()
                            when {
                                timesPerDay == 1 -> mapperContext.getString(R.string.OnceDaily)
                                timesPerDay == 2 -> mapperContext.getString(R.string.TwiceDaily)
                                timesPerDay in 3..6 -> mapperContext.getString(
                                    R.string.NumberOfTimesADay,
                                    timesPerDay.toString()
                                )
                                timesPerDay in 7..9 -> mapperContext.getString(R.string.Every4Hours)
                                timesPerDay in 10..11 -> mapperContext.getString(R.string.Every3Hours)
                                timesPerDay in 12..13 -> mapperContext.getString(R.string.Every2Hours)
                                // For example, 336 a week is 48 a day, over 13, so perDay / 24 is
                                // 2.0 and the text is Every30Minutes; 100 a week is about 14.3 a
                                // day, which is about 0.6 an hour and rounds to 1, giving Hourly.
                                timesPerDay > 13 -> {
                                    val timesPerHour = (perDay / 24).roundToInt()
                                    when {
                                        timesPerHour == 1 -> mapperContext.getString(R.string.Hourly)
                                        timesPerHour == 2 -> mapperContext.getString(R.string.Every30Minutes)
                                        timesPerHour == 3 -> mapperContext.getString(R.string.Every20Minutes)
                                        timesPerHour in 4..5 -> mapperContext.getString(R.string.Every15Minutes)
                                        timesPerHour in 6..10 -> mapperContext.getString(R.string.Every10Minutes)
                                        timesPerHour > 10 -> mapperContext.getString(R.string.Every5Minutes)
                                        else -> null
                                    }
                                }
                                else -> null
                            }
                        }
                        else -> null
                    }
                }
                // Rows per segment in order: divider, space and departure line for the first
                // segment; a transfer line when there is a transfer time; the segment row; then
                // arrival line, space and action button for the last. takeIf yields null for rows
                // that do not apply, and listOfNotNull removes them.
                segmentItems.addAll(
                    listOfNotNull(
                        DividerViewModel(
                            "${segment.hashCode()}divider",
                            R.color.SecondaryDivider,
                            android.R.color.transparent,
                            Padding(0, 0, 0, 0)
                        ).takeIf { isFirst },
                        SpaceViewModel("${segment.hashCode()}dividerSpace", 20).takeIf { isFirst },
                        PrireTroSegmentTransferViewModel(
                            "${segment.hashCode()}topLine",
                            mapperContext.getString(R.string.Departure),
                            PrireTroSegmentTransferViewModel.DotStyle.Closed,
                            LineStyle.None,
                            LineStyle.Solid
                        ).takeIf { isFirst },
                        PrireTroSegmentTransferViewModel(
                            "${segment.hashCode()}transfer",
                            mapperContext.getString(R.string.Transfer) + " \u2022 " + transferDuration,
                            PrireTroSegmentTransferViewModel.DotStyle.Open,
                            LineStyle.Solid,
                            LineStyle.Solid
                        ).takeIf { transferDuration != null },
                        PrireTroSegmentViewModel(
                            segment.hashCode().toString(),
                            VehicleIcons.forMode(segment.mode),
                            label,
                            segment.to.name,
                            Duration.standardMinutes(segment.durationMinutes.toLong()),
                            mapper.mapPrice(segment.price),
                            DistanceEnterpriseModel.distanceWithKilometers(segment.distanceKm),
                            isMetric,
                            frequencyText,
                            LineStyle.Solid,
                            LineStyle.Solid,
                            SegmentClickAction(onSegmentClick, segment)
                        ),
                        PrireTroSegmentTransferViewModel(
                            "${segment.hashCode()}bottomLine",
                            mapperContext.getString(R.string.Arrival),
                            PrireTroSegmentTransferViewModel.DotStyle.Closed,
                            LineStyle.Solid,
                            LineStyle.None
                        ).takeIf { isLast },
                        SpaceViewModel("${segment.hashCode()}buttonSpace", 32).takeIf { isLast },
                        ButtonViewModel(
                            segment.hashCode().toString(),
                            buttonText,
                            mapperContext.getColor(R.color.white),
                            ButtonViewModel.Background.Solid(mapperContext.getColor(R.color.ButtonColor)),
                            ButtonViewModel.Size.Medium,
                            onClick = onButtonClick
                        ).takeIf { isLast }
                    )
                )
            }
            // reduce throws on an empty list, but here it runs inside the loop over routes, so the
            // list has at least one element. Strict < keeps the earlier route on ties, yet
            // isCheapest compares prices, so every route sharing the lowest price is labelled
            // cheapest.
            val cheapestRoute = routes.reduce { cheapest, next ->
                if (next.comparablePrice() < cheapest.comparablePrice()) next else cheapest
            }
            val isCheapest = cheapestRoute.comparablePrice() == route.comparablePrice()
            // A null duration counts as Int.MAX_VALUE, so it loses to any known duration. For
            // example, durations 40, null and 35 pick the 35-minute route, and isFastest then
            // compares raw values, so only routes of 35 minutes get the label.
            val fastestRoute = routes.reduce { fastest, next ->
                if ((next.durationMinutes ?: Int.MAX_VALUE) < (fastest.durationMinutes ?: Int.MAX_VALUE)) next else fastest
            }
            val isFastest = fastestRoute.durationMinutes == route.durationMinutes
            // Each label is an icon, a colour and a text, added in the order fastest, cheapest,
            // recommended.
            val labels = ArrayList<Triple<Int, Int, String>>()
            if (isFastest) {
                labels.add(
                    Triple(
                        R.drawable.rm_icon_fast,
                        mapperContext.getColor(R.color.LabelColor),
                        mapperContext.getString(R.string.Fastest)
                    )
                )
            }
            if (isCheapest) {
                labels.add(
                    Triple(
                        R.drawable.rm_icon_corporatecreditcard,
                        mapperContext.getColor(R.color.LabelColor),
                        mapperContext.getString(R.string.Cheapest)
                    )
                )
            }
            // A route counts as recommended when any segment's recommended is exactly true; null
            // does not count.
            if (segments.any { it.recommended == true }) {
                labels.add(
                    Triple(
                        R.drawable.rm_icon_recommended_outlined,
                        mapperContext.getColor(R.color.TransportColor),
                        mapperContext.getString(R.string.Recommended).lowercase()
                    )
                )
            }
            // The first label supplies the text and the main badge; the rest become badges in
            // reverse order. For example, a route that is all three shows the Fastest text with
            // badges for Recommended and then Cheapest.
            val routeLabel = if (labels.isNotEmpty()) {
                val mainLabel = labels.first()
                PrireTroRouteViewModel.Label(
                    mainLabel.third,
                    PrireTroRouteViewModel.Label.Badge(mainLabel.first, mainLabel.second),
                    labels.drop(1).reversed().map {
                        PrireTroRouteViewModel.Label.Badge(it.first, it.second)
                    }
                )
            } else {
                null
            }
            val routeComponents = listOf(
                PrireTroRouteViewModel(
                    routeId,
                    vehicleIcons,
                    routeDuration,
                    routePrice,
                    routeDistance,
                    isMetric,
                    onRouteClick,
                    segmentItems,
                    selected,
                    routeLabel
                ),
                SpaceViewModel("${route.hashCode()}Space", 8)
            )
            // Two analytics events are sent for each route on every call.
            tripNavigationListener.onEventReceived(
                Reply.RouteShown(
                    route.isBookable(),
                    segments.size,
                    segments.firstOrNull()?.mode?.name,
                    route == selectedRoute
                )
            )
            tripNavigationListener.onEventReceived(Reply.AddToTimelineButtonShown(segments.size))
            routeItems.addAll(routeComponents)
        }
        // The title goes at index 0 and its 16 spacer at 1, ahead of all cards, and a 60 spacer
        // follows the last card.
        val routeListItems = routeItems.toMutableList()
        routeListItems.add(0, TextViewModel("SelectRoute", title, R.style.DSFontH4, R.color.MainText))
        routeListItems.add(1, SpaceViewModel("SelectRouteSpace", 16))
        routeListItems.add(SpaceViewModel("BottomSpace", 60))
        // Replaces the whole sheet list, including any loading or no-routes content.
        binding.bottomSheetContainer.componentsAdapter.submitList(routeListItems)
    }

    /**
     * Collapses rather than setting STATE_HIDDEN, so the sheet stays on screen at its peek height;
     * the flag then blocks dragging, and the header turns invisible while keeping its space.
     */
    fun hideBottomSheet() {
        bottomSheetBehaviour.state = BottomSheetBehavior.STATE_COLLAPSED
        isBottomSheetHidden = true
        binding.bottomSheetContainer.binding.sheetHeader.visibility = View.INVISIBLE
    }

    //  ANIMATIONS ---------------------------------------------------------------------------------------------

    fun animateSearchMode(
        finishedListener: ((Transition) -> Unit)?,
        showSearchMode: Boolean,
    ) = with(binding) {
        // All changes run as one set on the base container: a 250 ms fade on the five views,
        // ChangeBounds on the content container and the app bar sliding from the top, all at once;
        // finishedListener is attached to the fade set only.
        val transitionSet = TransitionSet()
            .setOrdering(TransitionSet.ORDERING_TOGETHER)
            .addTransition(
                Fade()
                    .setDuration(250)
                    .addTarget(backButton)
                    .addTarget(pillBar)
                    .addTarget(componentsRecyclerView)
                    .addTarget(searchBackground)
                    .addTarget(locationSuggestionsRecyclerView)
            )
            .also { set -> set.addTransitionListener { finishedListener?.invoke(it) } }
        val transitionRecyclerView =
            ChangeBounds().setDuration(250).addTarget(R.id.contentContainer)
        val transitionSlideAppBar = Slide(Gravity.TOP).setDuration(250).addTarget(R.id.appBar)
        TransitionManager.beginDelayedTransition(
            baseBinding.container,
            TransitionSet()
                .setOrdering(TransitionSet.ORDERING_TOGETHER)
                .addTransition(transitionRecyclerView)
                .addTransition(transitionSlideAppBar)
                .addTransition(transitionSet)
        )
        // With showSearchMode true, the app bar, components list, search background and
        // suggestions list are hidden and the pill bar group is shown; false reverses each. These
        // changes must follow beginDelayedTransition to be animated.
        setAppBarVisible(!showSearchMode)
        pillBarGroup.isVisible = showSearchMode
        componentsRecyclerView.isVisible = !showSearchMode
        searchBackground.isVisible = !showSearchMode
        locationSuggestionsRecyclerView.isGone = showSearchMode
        tripNavigationListener.onEventReceived(Reply.RouteListScrolled)
        tripNavigationListener.onEventReceived(Reply.RouteListOpened)
    }

    /**
     * Collapses the sheet first, then swaps its list for the loading text, a spacer and the
     * loading row.
     */
    fun showLoadingRoutes() {
        hideBottomSheet()
        with(binding) {
            val components: List<ComponentViewModel> = listOf(
                TextViewModel("loadingText", getString(R.string.CollectingBestRoutes), R.style.DSFontH4, R.color.MainText),
                SpaceViewModel("loadingSpace", 16),
                PrireTroLoadingViewModel()
            )
            bottomSheetContainer.componentsAdapter.submitList(components)
        }
    }

    /**
     * Collapses the sheet, then shows an image, a spacer and the no-transport text in place of any
     * earlier list.
     */
    fun showNoRoutes() {
        hideBottomSheet()
        with(binding) {
            val components: List<ComponentViewModel> = listOf(
                ComponentImageViewModel("NoRoutesImage", R.drawable.rm_icon_obstruction, 50, 96),
                SpaceViewModel("NoRoutesSpace", 12),
                TextViewModel(
                    "NoRoutesText",
                    getString(R.string.NoTransportFoundForThisRoute),
                    R.style.DSFontP1,
                    R.color.MainText,
                    textAlignment = 1
                )
            )
            bottomSheetContainer.componentsAdapter.submitList(components)
        }
    }

    /**
     * The controller is marked failed before navigating to the alert screen with an alert that has
     * a random title.
     */
    fun showRandomAlert() {
        loadingAnimationController?.markFail()
        val color = resources.getColor(R.color.TransportColor, null)
        val text = getString(R.string.NotSureWhatButTheresAlwaysASilverLining)
        findNavController().navigate(
            ActionPrireTroFragmentToAlertFragment(
                AlertModel.StandardWithRandomTitle(R.drawable.ic_weather_unknown, color, text)
            )
        )
    }

    /**
     * The three callbacks passed to the alert only send analytics events.
     */
    fun showUnableToAddAlert() {
        loadingAnimationController?.markFail()
        val color = resources.getColor(R.color.TransportColor, null)
        val text = getString(R.string.UnableToAddTransportOption)
        findNavController().navigate(
            ActionPrireTroFragmentToAlertFragment(
                AlertModel.StandardWithRandomTitle(
                    R.drawable.rm_icon_other,
                    color,
                    text,
                    { tripNavigationListener.onEventReceived(Reply.TimelineExpanded) },
                    { tripNavigationListener.onEventReceived(Reply.TimelineCleared) },
                    { tripNavigationListener.onEventReceived(Reply.TimelineScrolled) }
                )
            )
        )
    }

    /**
     * Marks the controller as succeeded and posts the status event, then opens the timeline 1000
     * ms later.
     */
    fun openTimelineDelayed() {
        loadingAnimationController?.markSuccess()
        EventBus.post(PrireTroBusEvent.Status.ThirdStatusEvent)

        val duration = 1000L
        val timer = Timer()
        // The Timer runs its task on its own background thread; cancel inside run ends that thread
        // after this single run.
        timer.schedule(
            object : TimerTask() {
                override fun run() {
                    timer.cancel()
                    // context is null once the fragment is detached, so leaving the screen before
                    // the second is up skips the launch.
                    context?.let {
                        val intent = Intent(it, TimelineActivity::class.java).apply {
                            // FLAG_ACTIVITY_CLEAR_TOP reuses a TimelineActivity already in the
                            // task and finishes the activities above it.
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        }
                        startActivity(intent)
                    }
                }
            },
            duration
        )
    }

    //  RECYCLERVIEW ---------------------------------------------------------------------------------------------

    /**
     * Builds a titled section listing the passed suggestions; the title and its spacing are only added
     * when there is at least one suggestion.
     */
    private fun buildSuggestionSection(
        title: String,
        locations: List<PlaceSuggestion>,
        onClick: (PlaceSuggestion) -> Unit,
    ): ComponentListViewModel {
        // The IDs embed the title, so the timeline and previous-search sections stay distinct in
        // the same list.
        return ComponentListViewModel(
            "Suggestions-$title",
            locations.flatMap { suggestion ->
                autocompleteSuggestionMapper.buildItems(
                    SuggestionItemFactory.LocationItemParams(
                        suggestion,
                        { _: View -> onClick(suggestion) }
                    )
                )
            }.toMutableList()
                .also { components ->
                    if (components.isNotEmpty()) {
                        // Inserted at 0, 1 and 2 in turn, giving a 24 top space, the title and a
                        // 16 bottom space ahead of the first suggestion row.
                        components.add(0, SpaceViewModel("TopTitleSpace-$title", 24))
                        components.add(
                            1,
                            TextViewModel(
                                "Title-$title",
                                title,
                                R.style.DSFontL2,
                                R.color.SupportText,
                                padding = Padding(24, 24, 10)
                            )
                        )
                        components.add(2, SpaceViewModel("BottomTitleSpace-$title", 16))
                    }
                }
        )
    }

}
