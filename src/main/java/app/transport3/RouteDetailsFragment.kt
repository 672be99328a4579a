/*
 * Shows one transport route: from and to labels, an embedded Google map, and a list of segments
 * with prices converted into the user's currency. A presenter drives the text, loading and map
 * updates through the RouteDetailsView callbacks; it is created in onCreate when an end date is
 * passed, or supplied through accept. onViewCreated asks the presenter to load segments and
 * preferences, then fetches transport preferences. That result, or an empty map on error, goes to
 * showSegments, which loads user preferences before the list adapter is set.
 */
package app.transport3

import app.analytics3.TripNavigationListener
import app.timeline4.TimelineEvent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.emburse.allianz.travel.R
import com.ixsatix.travel.data.transport.models.TransportKind
import com.ixsatix.travel.data.transport.models.TransportRoute
import com.ixsatix.travel.data.transport.models.TransportSegment
import com.ixsatix.travel.data.transport.preferences.TransportPreference
import com.ixsatix.travel.enterprise.model.TransportOptionFilterEnterpriseModel
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.material.floatingactionbutton.FloatingActionButton
import databinding.RouteDetailsBinding
import app.currency2.GetExchangeRateUseCase
import app.model.CoordinateApplicationModel
import app.ui.LoadingDialog
import org.joda.time.LocalDateTime
import app.transport.preference.TransportPreferenceMapper
import transport2.GetLatestPreferencesUseCase
import app.startup2.DimensionUtils
import app.startup2.DrawableHelper
import app.userpreferences.usecases.LoadUserPreferencesUseCase
import viewextensions.setVisible
import javax.inject.Inject

class RouteDetailsFragment : SecondActionSemantics(), com.google.android.gms.maps.OnMapReadyCallback, RouteDetailsView {

    @Inject
    lateinit var getUserPreferencesUseCase: LoadUserPreferencesUseCase

    @Inject
    lateinit var getExchangeRateUseCase: GetExchangeRateUseCase

    @Inject
    lateinit var analyticsGateway: TripNavigationListener

    @Inject
    lateinit var getTransportPreferenceUseCase: GetLatestPreferencesUseCase

    /**
     * Null when there is no "endDateTime" argument; every use is a safe call, so presenter actions
     * are then skipped.
     */
    var presenter: RouteDetailsPresenter? = null

    /**
     * Set only in onCreateView; because the property is lateinit, any read before that throws.
     */
    lateinit var binding: RouteDetailsBinding

    /**
     * Reads the "transportRoute" argument on each call, and returns null when there are no
     * arguments or no such entry.
     */
    fun getTransportRoute(): TransportRoute? {
        return arguments?.getParcelable("transportRoute")
    }

    /**
     * Called back from getMapAsync in addMapFragment, once the map is ready; the map is handed to
     * the presenter.
     */
    override fun onMapReady(googleMap: com.google.android.gms.maps.GoogleMap) {
        presenter?.attachMap(googleMap)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The presenter is built only when "endDateTime" exists. Its value is cast to
        // LocalDateTime, so another serializable type throws ClassCastException. The route and
        // "timelineItemId" may still be null here.
        presenter = arguments?.getSerializable("endDateTime")?.let {
            TimelineRoutePresenter(requireActivity(), this, getTransportRoute(), it as LocalDateTime, arguments?.getString("timelineItemId"), analyticsGateway)
        }
    }

    override fun getAnalyticsSource(): String {
        return "Tapped from Transport details"
    }

    /**
     * Forgets the dialog after dismissing it, so the next showLoading creates a new one; with no
     * dialog, nothing happens.
     */
    override fun hideLoading() {
        val dialog = loadingDialog
        dialog?.dismiss()
        loadingDialog = null
    }

    /**
     * Binds views by hand, looking up each required child in order. missingId tracks the view
     * being checked, so the exception names the first one that is absent. For example, if
     * segmentRecyclerView is missing, the message reports R.id.segmentRecyclerView's resource
     * name. The root must be a LinearLayout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_route_details_new, container, false)
        // Id of the view that is looked up last, reported if it is missing
        var missingId = R.id.addToTimelineButton
        val addToTimelineButton = ViewBindings.findChildViewById<FloatingActionButton>(view, R.id.addToTimelineButton)
        if (addToTimelineButton != null) {
            missingId = R.id.from
            val fromText = ViewBindings.findChildViewById<TextView>(view, R.id.from)
            if (fromText != null) {
                missingId = R.id.fromToContainer
                if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.fromToContainer) != null) {
                    missingId = R.id.mapViewContainer
                    val mapViewContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.mapViewContainer)
                    if (mapViewContainer != null) {
                        missingId = R.id.segmentRecyclerView
                        val segmentRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.segmentRecyclerView)
                        if (segmentRecyclerView != null) {
                            missingId = R.id.to
                            val toText = ViewBindings.findChildViewById<TextView>(view, R.id.to)
                            if (toText != null) {
                                val root = view as LinearLayout
                                binding = RouteDetailsBinding(root, addToTimelineButton, fromText, mapViewContainer, segmentRecyclerView, toText)
                                return root
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so start may be called more than once for the same fragment
        // instance.
        presenter?.start()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroyView() {
        // Disposed with the view, since the request is issued only from onViewCreated.
        getTransportPreferenceUseCase.dispose()
        super.onDestroyView()
    }

    /**
     * Replaces any presenter created in onCreate.
     */
    override fun accept(data: RouteDetailsPresenter?) {
        this.presenter = data
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val transportRoute = getTransportRoute()
        val segments = transportRoute?.segments
        // A null route, null segments and an empty list all take this branch and show the
        // no-routes message.
        if (segments.isNullOrEmpty()) {
            showMessage(getString(R.string.NoRoutesFound), true)
        } else {
            // A non-zero result means the map can't be used, so its container is hidden
            val available = com.google.android.gms.common.GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireContext()) == 0
            if(!available) {
                binding.mapViewContainer.setVisible(false)
                // Returning here also skips the button setup, presenter loading, the preference
                // fetch and analytics, not just the map.
                return
            }

            // The button is visible only when "addToTimeline" is true; a missing argument counts
            // as false.
            binding.addToTimelineButton.setVisible(arguments?.getBoolean("addToTimeline") ?: false)
            presenter?.loadSegments()
            presenter?.loadPreferences()

            val endLat = getTransportRoute()?.endPosition?.latitude
            val endLng = getTransportRoute()?.endPosition?.longitude
            // Coordinates are built only when both ends are known; otherwise preferences are
            // requested with null coordinates.
            val coordinates = if (endLat != null && endLng != null) {
                CoordinateApplicationModel(endLat, endLng)
            } else {
                null
            }

            // Segments are shown in either outcome. On success, each enterprise option is mapped
            // to a TransportPreference keyed by its kind; if two options share a kind, associateBy
            // keeps the last one.
            getTransportPreferenceUseCase.execute(object : io.reactivex.observers.DisposableSingleObserver<List<TransportOptionFilterEnterpriseModel>>() {

                override fun onSuccess(transportOptions: List<TransportOptionFilterEnterpriseModel>) {
                    showSegments(segments, transportOptions.map { TransportPreferenceMapper.toTransportPreference(it) }.associateBy { it.kind })
                }

                override fun onError(e: Throwable) {
                    Log.e("DEBUG", "onError: ", e)
                    showSegments(segments, emptyMap())
                }
            }, GetLatestPreferencesUseCase.Params(coordinates))

            binding.addToTimelineButton.setOnClickListener {
                presenter?.refresh()
            }

            val replannedTimeLineItemId = arguments?.getString("timelineItemId")
            // A non-blank "timelineItemId" gives the button the replan icon and logs the replan
            // analytics label. Otherwise the add-to-timeline label is logged.
            if (!replannedTimeLineItemId.isNullOrBlank()) {
                val icon = DrawableHelper.getDrawableSafe(activity, R.drawable.ic_replan)
                binding.addToTimelineButton.setImageDrawable(icon)
                analyticsGateway.onResultReceived(TimelineEvent.AnalyticsEvent("Replan Transport Option", "Shown", "Tapped from Transport details"))
            } else {
                analyticsGateway.onResultReceived(TimelineEvent.AnalyticsEvent("Add to timeline", "Shown", "Tapped from Transport details"))
            }
        }
    }

    /**
     * Sets a vertical layout manager, then loads user preferences; SegmentPricesCallback converts
     * prices and sets the adapter when they arrive.
     */
    fun showSegments(segments: List<TransportSegment>, transportPreferences: Map<TransportKind, TransportPreference>) {
        val layoutManager = LinearLayoutManager(hostContext, RecyclerView.VERTICAL, false)
        binding.segmentRecyclerView.layoutManager = layoutManager

        getUserPreferencesUseCase.execute(SegmentPricesCallback(segments, binding.segmentRecyclerView, this, transportPreferences), null)

        val animator = DefaultItemAnimator()
        binding.segmentRecyclerView.itemAnimator = animator
    }

    override fun setToText(location: String) {
        binding.to.text = location
    }

    /**
     * Centres the camera on position at once. Then, on the calling thread's looper, it posts the
     * bounds update with 25 dp padding 500 ms later, as a DeferredTask of type 0 that swallows an
     * IllegalStateException if the map still cannot apply it.
     */
    override fun showRouteOnMap(googleMap: com.google.android.gms.maps.GoogleMap, position: LatLng, bounds: LatLngBounds) {
        googleMap.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLng(position))
        val update = com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(bounds, DimensionUtils.dpToPx(25, activity))
        Handler().postDelayed(DeferredTask(0, googleMap, update), 500)
    }

    /**
     * The map fragment goes into mapViewContainer through the activity's fragment manager, not a
     * child manager of this fragment; getMapAsync then calls back onMapReady.
     */
    override fun addMapFragment(googleMapOptions: GoogleMapOptions) {
        val fragment = SupportMapFragment.newInstance(googleMapOptions)
        requireActivity().supportFragmentManager
                .beginTransaction()
                .replace(R.id.mapViewContainer, fragment)
                .commit()
        fragment.getMapAsync(this)
    }

    /**
     * Reuses the stored dialog if there is one, and otherwise creates and stores it, so repeated
     * calls reuse a single dialog.
     */
    override fun showLoading() {
        (loadingDialog ?: LoadingDialog.create(hostContext, null).also {
            loadingDialog = it
        }).show()
    }

    override fun setFromText(location: String) {
        binding.from.text = location
    }

}
