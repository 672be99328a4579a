/*
 * Shows one transport route: a header image and message, a map and a list of the route's segments.
 * onCreate builds a RouteMapPresenter from the route and end time passed in the arguments, and
 * onCreateView binds the views by hand. onViewCreated loads transport preferences for the route's
 * end position, then showSegments loads user preferences, whose callback converts prices and fills
 * the list. The presenter drives the map through initializeMap, onMapReady and animateToBounds.
 * Both Rx observers are kept in fields and disposed in onDestroyView.
 */
package app.zenlerix

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.analytics3.TripNavigationListener
import app.currency2.GetExchangeRateUseCase
import app.model.CoordinateApplicationModel
import app.startup2.DimensionUtils
import app.timeline4.TimelineEvent
import app.transport.preference.TransportPreferenceMapper
import app.userpreferences.usecases.LoadUserPreferencesUseCase
import viewextensions.setVisible
import com.emburse.allianz.travel.R
import com.ixsatix.travel.data.transport.models.TransportKind
import com.ixsatix.travel.data.transport.models.TransportRoute
import com.ixsatix.travel.data.transport.models.TransportSegment
import com.ixsatix.travel.data.transport.preferences.TransportPreference
import com.ixsatix.travel.enterprise.model.TransportOptionFilterEnterpriseModel
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.material.floatingactionbutton.FloatingActionButton
import io.reactivex.observers.DisposableSingleObserver
import org.joda.time.LocalDateTime
import javax.inject.Inject
import transport2.GetLatestPreferencesUseCase

class ZenleRixFragment : ZenleRixFragmentBase(), OnMapReadyCallback, TransportMapView {
    @Inject
    lateinit var getUserPreferencesUseCase: LoadUserPreferencesUseCase
    @Inject
    lateinit var getExchangeRateUseCase: GetExchangeRateUseCase
    @Inject
    lateinit var getTransportPreferenceUseCase: GetLatestPreferencesUseCase

    @Inject
    lateinit var analyticsGateway: TripNavigationListener

    /**
     * Assigned only in onCreateView when all six required views are found; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ZenleRixBinding

    /**
     * Set to a RouteMapPresenter in onCreate; accept can replace it later.
     */
    var presenter: TransportOptionsView? = null

    private var preferenceObserver: DisposableSingleObserver<List<TransportOptionFilterEnterpriseModel>>? = null

    /**
     * Holds the callback from the latest showSegments call so onDestroyView can dispose it; each
     * call overwrites the previous one.
     */
    private var userPreferencesObserver: SegmentPriceCallback? = null

    override fun getScreenName() = "Transport options details"

    /**
     * Reads the arguments again on each call; returns null when there are no arguments or no route
     * in them.
     */
    fun getTransportRoute() = arguments?.getParcelable<TransportRoute>("transportRoute")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val contextActivity = requireActivity()
        val transportRoute = getTransportRoute()

        // endDateTime is a required argument: the non-null cast throws if it is absent.
        val endDateTime = arguments?.getSerializable("endDateTime") as LocalDateTime

        presenter = RouteMapPresenter(contextActivity, this, transportRoute, endDateTime)
        Log.d("DEBUG", "item id: " + arguments?.getString("timelineItemId"))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_transport_detail, container, false)

        // Each required child view is looked up in turn; the first missing one is reported by its id
        var id = R.id.addressView
        if (ViewBindings.findChildViewById<TextView>(view, R.id.addressView) != null) {
            id = R.id.mapViewContainer
            val mapViewContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.mapViewContainer)
            if (mapViewContainer != null) {
                id = R.id.replanButton
                val replanButton = ViewBindings.findChildViewById<FloatingActionButton>(view, R.id.replanButton)
                if (replanButton != null) {
                    id = R.id.segmentRecyclerView
                    val segmentRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.segmentRecyclerView)
                    if (segmentRecyclerView != null) {
                        id = R.id.titleView
                        val titleView = ViewBindings.findChildViewById<TextView>(view, R.id.titleView)
                        if (titleView != null) {
                            id = R.id.topImage
                            val topImage = ViewBindings.findChildViewById<ImageView>(view, R.id.topImage)
                            if (topImage != null) {
                                // Reached only when every lookup succeeded; the root view must be
                                // a LinearLayout or this cast throws.
                                binding = ZenleRixBinding(view as LinearLayout, mapViewContainer, replanButton,
                                        segmentRecyclerView, titleView, topImage)
                                return binding.root
                            }
                        }
                    }
                }
            }
        }
        // id holds the last view tried, which is the first missing one. For example, if titleView
        // is absent, the error names R.id.titleView.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setMarkerIcon(drawable: Drawable?) {
        binding.topImage.setImageDrawable(drawable)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first one.
        presenter?.start()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroyView() {
        // Disposing the observers stops their callbacks, which would otherwise reach the binding
        // and RecyclerView after the view is gone.
        preferenceObserver?.dispose()
        preferenceObserver = null
        userPreferencesObserver?.dispose()
        userPreferencesObserver = null
        super.onDestroyView()
    }

    override fun accept(presenter: TransportOptionsView?) {
        this.presenter = presenter as TransportOptionsView?
    }

    override fun showMessage(message: String?) {
        // A null or empty message hides the title view; the text is set either way.
        binding.titleView.setVisible(!message.isNullOrEmpty())

        binding.titleView.text = message
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val segments = getTransportRoute()?.segments
        // With no segments, only the error is shown: no preferences are loaded, no replan listener
        // is set and no analytics event is sent.
        if (segments.isNullOrEmpty()) {
            showError(getString(R.string.NoRoutesFound), true)
            return
        }

        val firstSegment = getTransportRoute()?.segments?.first()
        // A map is needed when the first segment has a polyline or is a plane. If Play services
        // are unavailable, the map container is hidden and the return also skips the segment list
        // and replan button.
        if (firstSegment?.polyLine.orEmpty().isNotEmpty() ||
                firstSegment?.kind == TransportKind.PLANE) {
            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireContext()) != ConnectionResult.SUCCESS) {
                binding.mapViewContainer.setVisible(false)
                return
            }
            presenter?.showProgress()
        } else {
            presenter?.hideProgress()
        }

        // Called on both branches, after the progress state is set.
        presenter?.showEmptyState()

        val latitude = getTransportRoute()?.endPosition?.latitude
        val longitude = getTransportRoute()?.endPosition?.longitude

        // If either coordinate is missing, preferences are requested with a null position.
        val position = if (latitude == null || longitude == null) null else CoordinateApplicationModel(latitude, longitude)

        // The observer is stored in preferenceObserver by also before execute receives it, so
        // onDestroyView can dispose it.
        getTransportPreferenceUseCase.execute(object : DisposableSingleObserver<List<TransportOptionFilterEnterpriseModel>>() {
            override fun onSuccess(t: List<TransportOptionFilterEnterpriseModel>) {
                showSegments(
                        segments, t.map {
                    TransportPreferenceMapper.toTransportPreference(it)
                }.associateByTo(HashMap()) { it.kind })
            }

            override fun onError(e: Throwable) {
                Log.e("DEBUG", "onError: ", e)

                // On failure the segments are still shown, with an empty preference map.
                showSegments(segments, mapOf())
            }

        }.also { preferenceObserver = it }, GetLatestPreferencesUseCase.Params(position))

        binding.replanButton.setOnClickListener(FragmentClickListener(this, 0))

        // Sent each time the view is created with at least one segment, unless Play services are
        // missing for a map route.
        analyticsGateway.onResultReceived(TimelineEvent.AnalyticsEvent("Replan Transport Option", "Shown", "From Transport options details"))

    }

    fun showSegments(segments: List<TransportSegment>, transportPreferences: Map<TransportKind, TransportPreference>) {

        // The layout manager is set now, while the adapter arrives later from
        // SegmentPriceCallback.
        val linearLayoutManager = LinearLayoutManager(fragmentContext, LinearLayoutManager.VERTICAL, false)
        binding.segmentRecyclerView.layoutManager = linearLayoutManager

        val userPreferencesSubscriber = SegmentPriceCallback(segments = segments, recyclerView = binding.segmentRecyclerView, fragment = this, preferences = transportPreferences)

        userPreferencesObserver = userPreferencesSubscriber
        // Passes no parameters; the result reaches SegmentPriceCallback.onSuccess or onError.
        getUserPreferencesUseCase.execute(userPreferencesSubscriber, null)

        val itemAnimator = DefaultItemAnimator()
        binding.segmentRecyclerView.itemAnimator = itemAnimator
    }

    override fun initializeMap(googleMapOptions: GoogleMapOptions) {
        // Replaces whatever is in the map container. getMapAsync later calls onMapReady on this
        // fragment, which hands the map to the presenter.
        SupportMapFragment.newInstance(googleMapOptions).also {
            childFragmentManager.beginTransaction()
                    .replace(R.id.mapViewContainer, it)
                    .commit()
            it.getMapAsync(this)
        }
    }

    override fun animateToBounds(googleMap: GoogleMap, location: LatLng, bounds: LatLngBounds) {
        // First jumps straight to the location. Then, 500 ms later on the main thread, it animates
        // to fit the bounds with a 25 dp padding converted by DimensionUtils.
        googleMap.moveCamera(CameraUpdateFactory.newLatLng(location))

        val cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, DimensionUtils.dpToPx(25, activity))
        Handler(Looper.getMainLooper()).postDelayed({
            googleMap.animateCamera(cameraUpdate)
        }, 500)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // If there is no presenter, the ready map is not used.
        presenter?.setMap(googleMap)
    }

}
