/*
 * Shows a screen for adding a calendar meeting to the timeline. It has a scrolling list of text
 * rows, a location search field and an error slot above a map, plus a separate list holding one
 * button. onViewCreated builds the presentation model from the navigation arguments, hands it to
 * the presenter, renders it through the presenter's view and starts loading the map; once the map
 * is ready, onMapLoaded either centres on a known coordinate or geocodes the location text.
 * Presenter callbacks such as hideLoading, showSaveError, onMeetingSaved and showLocation then
 * update the error slot, the progress holder, the map or the navigation. The items list is passed
 * by reference as the ErrorPlaceholder row's components, so the error slot changes by mutating
 * that list and notifying its index.
 */
package com.ixsatix.travel.mobileui.addManual.meeting

import app.listing.ComponentListAdapter
import addmeeting.presenter.AddMeetingPresenter
import addmeeting.presenter.AddMeetingPresenterImpl
import addmeeting.presenter.localStart
import addmeeting.presenter.localEnd
import addmeeting.presenter.getCurrentLocation
import addmeeting.presenter.AddMeetingView
import addmeeting.presenter.PlaceDetailsObserver
import address2.GetGeocodeLocationUseCase
import addmeeting.CurrentLocationCallback
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import app.navigation2.LocationResultListener
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.ui.base.AnimationStateHolder
import com.ixsatix.travel.mobileui.addManual.flight.setupBackButton
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.alert.AlertDialogFragment
import com.ixsatix.travel.mobileui.alert.AlertModel
import com.ixsatix.travel.mobileui.timeline.TimelineActivity
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import app.component.ButtonViewModel
import app.component.ComponentListViewModel
import app.component.ComponentSearchFieldViewModel
import app.component.ComponentViewModel
import app.component.ComponentContextualErrorViewModel
import app.component.ComponentDividerViewModel
import app.component.SpaceViewModel
import app.component.TextViewModel
import app.flight.model.CoordinatePresentationModel
import databinding.FragmentAddMeetingBinding
import app.events.BusEvent
import app.events.EventBus
import app.extensions.FragmentAccessibilityHelper
import app.extensions.getDrawable
import app.extensions.tintDrawable
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import app.priretro.nav.MarkerIconFactory
import calendar.presentation2.AddMeetingPresentationModel
import org.joda.time.Duration
import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormat
import ui.padding.Padding
import app.permissions.PermissionCallbackMethod
import app.permissions.PermissionHelper
import app.navigation2.AddMeetingFragmentArgs
import app.navigation2.AddMeetingFragmentBase
import app.navigation2.CloseMapAction
import app.navigation2.MapReadyCallback
import app.navigation2.OnAnimatedClickAction
import app.navigation2.OpenSearchLocationAction
import app.sync.SharedUtils
import app.timeline4.TimelineEvent

import app.icons.DateFormats.formatMonthName
import app.icons.DateFormats.formatTime24h
import androidx.core.graphics.drawable.toBitmap

class AddMeetingFragment :
    AddMeetingFragmentBase<FragmentAddMeetingBinding>(),
    AddMeetingView {

    @Inject
    lateinit var applicationContext: Context

    @Inject
    lateinit var addMeetingPresenter: AddMeetingPresenter

    /**
     * Error rows shown inside the ErrorPlaceholder component; renderModel hands this same list
     * object to that component, so it must be changed in place and never replaced.
     */
    val items = ArrayList<ComponentViewModel>()
    /**
     * Position of ErrorPlaceholder in the list submitted by renderModel, and 0 until the first
     * render. With the rows built there it is 7: three header rows, then time, divider, search
     * field and space at indexes 3 to 6.
     */
    var errorPlaceholderIndex = 0

    lateinit var googleMap: GoogleMap
    var marker: Marker? = null
    /**
     * Every call through this holder uses a safe call, so while it is null the markFail,
     * markSuccess and markNeutral steps do nothing.
     */
    var progressController: AnimationStateHolder? = null
    /**
     * Evaluated once when the fragment is constructed, not on each read.
     */
    val canAnimate: Boolean = progressController?.animation?.hasEnded() ?: true
    lateinit var addToTimelineButton: ButtonViewModel
    lateinit var buttonComponentAdapter: ComponentListAdapter
    /**
     * Created in onViewCreated; showLocation takes its context to draw the pin, so a marker can
     * only be drawn after the view is created.
     */
    lateinit var markerHelper: MarkerIconFactory

    override val recyclerView: RecyclerView
        get() = binding.componentsRecyclerView

    override fun getScreenName(): String
        = "Add Meeting"

    /**
     * Replaces any error rows with a single "fill in all fields" message and marks progress as
     * failed. Only the error slot row and the first button row are re-bound, not the whole list.
     */
    override fun hideLoading() {
        val errorMessage = getString(R.string.FillInAllFields)
        progressController?.markFail()
        // Clearing first keeps a single message even when this is called several times in a row.
        clearItems()
        items += ComponentContextualErrorViewModel(
            text = errorMessage,
            padding = Padding(
                left = 24,
                top = 16,
                right = 24,
                bottom = 16
            )
        )
        adapter?.notifyItemChanged(errorPlaceholderIndex)
        // Row 0 is addToTimelineButton, the only item that showButtons submits.
        buttonComponentAdapter.notifyItemChanged(0)
    }

    /**
     * Makes the button list visible, re-enables the add-to-timeline button and submits it as the
     * list's single item. addToTimelineButton is lateinit, so a call before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    fun showButtons(render: Boolean, animate: Boolean) {
        binding.buttonsRecyclerView.visibility = View.VISIBLE
        addToTimelineButton.isEnabled = true
        buttonComponentAdapter.submitList(
            listOfNotNull(
                addToTimelineButton
            )
        )
    }

    override fun renderModel(model: AddMeetingPresentationModel) {
        clearItems()
        items.clear()

        // Strips every [, ], <, >, %, { and } from the title; for example "<Sync> {Q3} [draft]"
        // becomes "Sync Q3 draft". A null title becomes an empty string through orEmpty.
        val brackets = "[\\[\\]<>%{}]".toPattern()
        val cleanedModel = model.title?.let { title ->
            brackets.matcher(title).replaceAll("")
        }.orEmpty()

        val headerModels = listOf<ComponentViewModel>(
            TextViewModel(
                id = "MeetingTitle",
                text = cleanedModel,
                textStyleRes = R.style.DSFontH4,
                textColorRes = R.color.MainText,
                padding = Padding(
                    left = 24,
                    top = 36,
                    right = 24,
                    bottom = 0
                )
            ),
            TextViewModel(
                id = "SetLocationHintLabel",
                text = getString(R.string.AddLocationToYourMeeting),
                textStyleRes = R.style.DSFontP1,
                textColorRes = R.color.MainText,
                padding = Padding(
                    left = 24,
                    top = 4,
                    right = 24,
                    bottom = 0
                )
            ),
            TextViewModel(
                id = "MeetingTimeLabel",
                text = getString(R.string.MeetingTime),
                textStyleRes = R.style.DSFontP2,
                textColorRes = R.color.SupportText,
                padding = Padding(
                    left = 24,
                    top = 29,
                    right = 24,
                    bottom = 0
                )
            )
        )
        val start = model.localStart
        val end = model.localEnd
        val startDateTime = LocalDateTime(start)
        val endDateTime = LocalDateTime(end)
        // Length in days, used only to pick the all-day format below.
        val duration = SharedUtils.toDays(Duration(start, end))

        val formattedDateTime =
            when {
                // An all-day meeting lasting exactly one day shows only month, day and the all-day
                // label, with the month printed from the "MMMM" pattern rather than
                // formatMonthName. An all-day meeting of any other length falls through to the
                // later branches.
                model.isAllDay && duration == 1 -> {
                    val allDay = getString(R.string.all_day)
                    val month = DateTimeFormat.forPattern("MMMM").withZoneUTC().print(startDateTime.toLocalDate())
                    val day = startDateTime.dayOfMonth
                    "$month $day, $allDay"
                }

                // Start and end on the same calendar date give one date with a time range; a
                // meeting on the 5th gives the month name, "5, ", then the start and end times
                // joined by " - ".
                start.dayOfMonth == endDateTime.dayOfMonth &&
                        startDateTime.monthOfYear == endDateTime.monthOfYear &&
                        startDateTime.year == endDateTime.year -> {
                    val month = formatMonthName(requireContext(), startDateTime.toLocalDate())
                    val day = startDateTime.dayOfMonth
                    val from = formatTime24h(requireContext(), startDateTime)
                    val to = formatTime24h(requireContext(), endDateTime)
                    "$month $day, $from - $to"
                }

                else -> {
                    val monthStart = formatMonthName(requireContext(), startDateTime.toLocalDate())
                    val monthEnd = formatMonthName(requireContext(), endDateTime.toLocalDate())
                    val dayStart = startDateTime.dayOfMonth
                    val dayEnd = endDateTime.dayOfMonth
                    val from = formatTime24h(requireContext(), startDateTime)
                    val to = formatTime24h(requireContext(), endDateTime)
                    "$monthStart $dayStart $from - $monthEnd $dayEnd $to"
                }
            }

        // Row order matters: errorPlaceholderIndex is looked up from this list, and hideLoading
        // and clearItems notify that position.
        val models = headerModels + listOf(
            TextViewModel(
                id = "MeetingTimeHour",
                text = formattedDateTime,
                textStyleRes = R.style.DSFontP1,
                textColorRes = R.color.MainText,
                padding = Padding(
                    left = 24,
                    top = 8,
                    right = 24,
                    bottom = 0
                )
            ),
            ComponentDividerViewModel(
                id = "AddMeetingDivider",
                color = R.color.SecondaryDivider,
                padding = Padding(
                    left = 24,
                    top = 24,
                    right = 24,
                    bottom = 0
                )
            ),
            ComponentSearchFieldViewModel(
                id = "SearchMeetingLocationComponent",
                title = requireContext().getString(R.string.MeetingLocation),
                hint = requireContext().getString(R.string.ExampleMeetingLocation),
                text = model.location,
                icon = R.drawable.ic_b2b_location,
                onSearchOnClickAction = OpenSearchLocationAction(this),
                onClearClickAction = null
            ),
            SpaceViewModel(
                id = "CheckOutSpace",
                height = 8
            ),
            ComponentListViewModel(
                id = "ErrorPlaceholder",
                components = items
            ),
            SpaceViewModel(
                id = "BottomSpace",
                height = 24
            )
        )
        // Found by id rather than hard-coded, so inserting or moving rows above the placeholder
        // keeps notifications aimed at the right row.
        errorPlaceholderIndex = models.indexOfFirst {
            it.id == "ErrorPlaceholder"
        }
        submitItems(models)

        with((binding)) {
            // The fade is started before showButtons changes the button list's visibility, so that
            // change is animated over 250 ms; only the button list is a target.
            val transitions =
                TransitionSet().apply {
                    addTransition(Fade().setDuration(250).addTarget(buttonsRecyclerView))
                }
            TransitionManager.beginDelayedTransition(rootView, transitions)
        }
        showButtons(render = true, animate = true)
    }

    /**
     * Empties the error rows and re-binds only the placeholder row, leaving the rest of the list
     * as it is.
     */
    fun clearItems() {
        items.clear()
        adapter?.notifyItemChanged(errorPlaceholderIndex)
    }

    /**
     * Starts the map rather than a save: initialises the Maps SDK and asks the MapView for its
     * GoogleMap, which MapReadyCallback receives. googleMap is lateinit, so showLocation must not
     * run before it has been assigned.
     */
    override fun showSaving() {
        MapsInitializer.initialize(applicationContext)
        binding.mapView.getMapAsync(MapReadyCallback(this))
    }

    /**
     * Marks success, posts a status event, then after a one-second delay on a Timer thread opens
     * the timeline.
     */
    override fun onMeetingSaved() {
        progressController?.markSuccess()
        EventBus.post(BusEvent.StatusEvent.ThirdStatusEvent)
        val timer = Timer()
        timer.schedule(
            object : TimerTask() {
                override fun run() {
                    // The timer exists only for this single run, so cancelling it here lets its
                    // thread end.
                    timer.cancel()
                    // The fragment may have been detached during the delay; with no context
                    // nothing is started.
                    val context = this@AddMeetingFragment.context
                    if (context != null) {
                        val intent = Intent(context, TimelineActivity::class.java)
                        // With CLEAR_TOP, an existing TimelineActivity in the task is brought
                        // forward and the activities above it are finished.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        startActivity(intent)
                    }
                }
            },
            1000L
        )
    }

    /**
     * A flat, north-up view of the point with a pin, via showLocation.
     */
    override fun showMapCoordinates(latitude: Double, longitude: Double) =
        showLocation(
            coordinate = CoordinatePresentationModel(
                latitude = latitude,
                longitude = longitude
            ),
            withMarker = true,
            tilt = 0.0f,
            bearing = 0.0f
        )

    override fun showLocation(
        coordinate: CoordinatePresentationModel,
        withMarker: Boolean,
        tilt: Float,
        bearing: Float
    ) {
        // Clearing removes every earlier marker, so at most one pin is on the map after each call.
        googleMap.clear()
        val latitude = coordinate.latitude
        val longitude = coordinate.longitude
        // Zoom is fixed at 13 whatever the caller passes; only tilt and bearing vary.
        val cameraUpdate = CameraUpdateFactory.newCameraPosition(
            CameraPosition(
                LatLng(latitude, longitude),
                13.0f,
                tilt,
                bearing
            )
        )
        googleMap.moveCamera(cameraUpdate)

        if (withMarker) {
            val context = markerHelper.context

            val icon = getDrawable(R.drawable.ic_messenger, context)
            val location = context.tintDrawable(
                drawable = R.drawable.pin,
                color = context.getColor(R.color.TopDestinationsColor)
            )
            icon?.setColorFilter(PorterDuffColorFilter(context.getColor(R.color.white), PorterDuff.Mode.SRC_IN))

            // Layers are drawn bottom to top: pin_bottom, the pin tinted with
            // TopDestinationsColor, then the icon filtered to white, so index 2 below is the icon.
            val layerDrawable = LayerDrawable(
                arrayOf(
                    ContextCompat.getDrawable(context, R.drawable.pin_bottom),
                    location,
                    icon
                )
            ).apply {
                // The icon is shrunk to an 18-unit square converted by toPixels and centred, while
                // the two pin layers keep their own size.
                val iconSize = context.toPixels(18.0f).toInt()
                setLayerSize(
                    2, // icon is the third element.
                    iconSize,
                    iconSize
                )
                setLayerGravity(2, Gravity.CENTER)
            }

            // toBitmap with no size arguments renders the layer drawable at its intrinsic size.
            val pinIcon = BitmapDescriptorFactory.fromBitmap(layerDrawable.toBitmap())
            // The anchor at 0.5, 0.5 puts the bitmap's centre, not its bottom edge, on the
            // coordinate.
            val markerOptions = MarkerOptions()
                .position(
                    LatLng(latitude, longitude)
                )
                .anchor(
                    0.5f,
                    0.5f
                )
                .icon(pinIcon)
            // Kept so the else branch below can remove it on a later call without a marker.
            marker = googleMap.addMarker(markerOptions)
        } else {
            marker?.remove()
        }
    }

    /**
     * Shows an alert with the "can't add meeting" text, marks progress failed and puts the add
     * button back so the user can retry.
     */
    override fun showSaveError() {
        val errorText = getString(R.string.CantAddMeetingMessage)
        progressController?.markFail()
        val errorTitle = AlertModel.StandardWithRandomTitle(
            body = errorText,
            imageResId = R.drawable.ic_meeting_material,
            titleColor = resources.getColor(R.color.AddManuallyColor, null)
        )

        // The alert model travels to the dialog as a Parcelable under the "alert" key.
        val dialog: Fragment = AlertDialogFragment().apply {
            arguments = Bundle().apply {
                putParcelable("alert", errorTitle)
            }
        }
        // The dialog is added without a container view or tag.
        requireActivity()
            .supportFragmentManager
            .beginTransaction()
            .add(dialog, null)
            .commit()
        progressController?.markFail()
        showButtons(render = true, animate = true)
        // A full refresh, unlike hideLoading, which re-binds only single rows.
        adapter?.notifyDataSetChanged()
        buttonComponentAdapter.notifyItemChanged(0)
    }

    /**
     * Without fine location permission it asks for it under request code 11; the annotated handler
     * for 11 runs when it is granted. With permission already held it calls that handler directly,
     * so both paths end in the same location lookup.
     */
    override fun showLocationError() {
        if (!PermissionHelper.hasPermissions(requireContext(), android.Manifest.permission.ACCESS_FINE_LOCATION)) {
            PermissionHelper.requestPermissions(
                this,
                getString(R.string.PleaseAllowLocationServices),
                11,
                android.Manifest.permission.ACCESS_FINE_LOCATION
            )
        } else {
            onPermissionGrantedAndMoveToCurrentLocation()
        }
    }

    /**
     * A MapView has to be given its host's lifecycle calls; these overrides and the onCreate call
     * in onViewCreated pass them on.
     */
    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.mapView.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapView.onSaveInstanceState(outState)
    }

    /**
     * Updates accessibility before popping this fragment off the activity's back stack.
     */
    override fun close() {
        with(FragmentAccessibilityHelper) { this@AddMeetingFragment.updateAccessibility() }
        requireActivity().supportFragmentManager.popBackStack()
    }

    /**
     * Each required child is checked in turn, and missingId moves to the next one only after the
     * current one is found. If bottomSheet exists but buttonsRecyclerView does not, the exception
     * names buttonsRecyclerView. bottomSheet and guideLine are only checked, not stored in the
     * binding.
     */
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentAddMeetingBinding {
        val view = inflater.inflate(R.layout.fragment_add_meeting, parent, false)
        // Id of the first required child view that could not be found.
        var missingId = R.id.bottomSheet
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.bottomSheet) != null) {
            missingId = R.id.buttonsRecyclerView
            val buttonsRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.buttonsRecyclerView)
            if (buttonsRecyclerView != null) {
                missingId = R.id.componentsRecyclerView
                val componentsRecyclerView =
                    ViewBindings.findChildViewById<RecyclerView>(view, R.id.componentsRecyclerView)
                if (componentsRecyclerView != null) {
                    missingId = R.id.guideLine
                    if (ViewBindings.findChildViewById<View>(view, R.id.guideLine) != null) {
                        missingId = R.id.mapView
                        val mapView = ViewBindings.findChildViewById<MapView>(view, R.id.mapView)
                        if (mapView != null) {
                            // The layout's root must be a ConstraintLayout, or this cast throws
                            // ClassCastException.
                            return FragmentAddMeetingBinding(
                                view as ConstraintLayout,
                                buttonsRecyclerView,
                                componentsRecyclerView,
                                mapView
                            )
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // MapView.onCreate has to come before the other MapView lifecycle calls and gets the saved
        // state here.
        binding.mapView.onCreate(savedInstanceState)
        // Set up before any presenter callback can reach showLocation.
        markerHelper = MarkerIconFactory(requireContext())

        setStatusBarColorRes(R.color.AddManuallyColor)
        setupBackButton(this, CloseMapAction(this))
        showMessage(getString(R.string.Add_meeting))
        setAppBarVisible(true)

        buttonComponentAdapter = ComponentListAdapter(requireContext())
        // The button list never scrolls vertically, so the single button stays in place.
        binding.buttonsRecyclerView.layoutManager = object : LinearLayoutManager(binding.buttonsRecyclerView.context) {
            override fun canScrollVertically(): Boolean = false
        }
        binding.buttonsRecyclerView.adapter = buttonComponentAdapter

        eventSink().send(
            TimelineEvent.Dialog2.ActionStarted
        )

        // Resets progress before the meeting is shown.
        progressController?.markNeutral()

        // Tapping the button is handled by OnAnimatedClickAction with this fragment.
        addToTimelineButton = ButtonViewModel(
            id = "AddToTimeline",
            text = requireContext().getString(R.string.add_to_timeline),
            textColorInt = requireContext().getColor(R.color.white),
            kind = ButtonViewModel.ButtonKind.SolidKind(
                buttonColorInt = requireContext().getColor(R.color.ButtonColor)
            ),
            size = ButtonViewModel.ButtonSize.Large,
            onClickAction = OnAnimatedClickAction(this)
        )
        val addManualViewModel =
            AddMeetingFragmentArgs.fromBundle(requireArguments()).addMeetingModel

        // The injected presenter must be AddMeetingPresenterImpl; any other implementation throws
        // ClassCastException here and in the other casts below.
        val presenter = addMeetingPresenter as AddMeetingPresenterImpl
        val viewModel = addManualViewModel.viewModel
        // Arguments are positional and copied field by field from the navigation model; the ninth
        // is passed as null.
        val presentationModel = AddMeetingPresentationModel(
            viewModel.id,
            viewModel.title,
            viewModel.organizer,
            viewModel.isAllDay,
            viewModel.summary,
            viewModel.location,
            viewModel.startDate,
            viewModel.endDate,
            null,
            viewModel.localStartDate,
            viewModel.localEndDate,
            viewModel.url,
            viewModel.alreadyAddedToTimeline
        )
        // The model is stored on the presenter before rendering, so onMapLoaded and later
        // callbacks read this same model.
        presenter.model = presentationModel
        // Rendering and map start go through whichever view the presenter holds.
        val meetingView = presenter.view
        meetingView.renderModel(presentationModel)
        meetingView.showSaving()

        // Back presses close through the presenter's view; tying the callback to
        // viewLifecycleOwner removes it when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            (addMeetingPresenter as AddMeetingPresenterImpl).view.close()
        }

        // Location search results arrive on the activity's fragment manager under this key and are
        // handled by LocationResultListener while the view exists.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "LOCATION_CODE_REQUEST_KEY",
            viewLifecycleOwner,
            LocationResultListener(this)
        )
    }

    /**
     * Result for request code 10 only records the permission on the presenter.
     */
    @PermissionCallbackMethod(10)
    fun onPermissionGranted() {
        (addMeetingPresenter as AddMeetingPresenterImpl).hasLocationPermission = true
    }

    /**
     * Result for request code 11 records the permission and then asks for the current location,
     * whose result goes to the presenter through CurrentLocationCallback.
     */
    @PermissionCallbackMethod(11)
    fun onPermissionGrantedAndMoveToCurrentLocation() {
        (addMeetingPresenter as AddMeetingPresenterImpl).hasLocationPermission = true
        val presenter = addMeetingPresenter as AddMeetingPresenterImpl
        if (presenter.hasLocationPermission) {
            presenter.locationClient.getCurrentLocation(CurrentLocationCallback(presenter), null)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionHelper.dispatchPermissionResults(requestCode, permissions, grantResults, this)
    }

    /**
     * Once the map has loaded it shows the meeting's place, when the meeting has one yet; else the
     * event's own location text is geocoded and PlaceDetailsObserver puts that place on the meeting.
     */
    fun onMapLoaded() {
        val presenter = addMeetingPresenter as AddMeetingPresenterImpl
        // A read of an uninitialised property while getting the coordinate is treated as having no
        // coordinate.
        val coordinate = try { presenter.model.coordinate } catch (e: UninitializedPropertyAccessException) { null }
        // A known coordinate is shown without a pin; with no coordinate and no location text
        // nothing happens.
        coordinate?.let { showLocation(it, false, 0F, 0F) }
            ?: presenter.model.location?.let { presenter.meetingMapper.execute(PlaceDetailsObserver(presenter), GetGeocodeLocationUseCase.Params(it)) }
    }
}
