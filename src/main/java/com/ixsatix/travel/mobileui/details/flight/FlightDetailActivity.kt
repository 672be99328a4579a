/*
 * Shows one flight's details: the injected presenter loads the flight, and the view methods here
 * fill in the toolbar title, travel time, a weather forecast grid with a Celsius/Fahrenheit
 * toggle, and a map location. onCreate injects dependencies, fills the weather grid with four
 * placeholder cells, and asks the presenter to load the flight, taking its id from deep-link
 * extras or from the "tripItemId" extra. Each lifecycle callback is forwarded to the embedded
 * MapView, and onStart/onStop also start and stop the presenter. The whole root view is hidden
 * while loading and shown again by showContent or hideLoading.
 */
package com.ixsatix.travel.mobileui.details.flight

import android.os.Bundle
import android.view.LayoutInflater

import androidx.annotation.ColorRes

import app.weather.ui.ForecastAdapter
import app.weather.ui.PlaceholderAdapter
import app.flightdetail.BaseActivity
import app.flightdetail.MapReadyCallback
import app.carbon2.CarbonFootprintBinder
import com.airbnb.deeplinkdispatch.DeepLink
import com.emburse.allianz.travel.R
import com.ixsatix.travel.enterprise.model.userPreferences.TemperatureUnit
import com.ixsatix.travel.enterprise.repository.sharedPreferences.PreferencesHelper
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import config.AppConfigProvider
import app.customtabs.CustomTabsManager
import databinding.ActivityFlightDetailBinding
import app.fragment.injection.ErrorDialogHelper
import app.flightdetail2.FlightBenefitsMode
import app.flightdetail2.FlightDetailPresenter
import app.flightdetail2.FlightDetailView
import app.flight.model.WeatherForecastPresentationModel
import app.icons.IconDrawableFactory
import mobileui.mapper.ContextMapper
import mobileui.mapper.CoordinateMapper
import mobileui.mapper.DescriptionMapper
import app.mapper.WeatherMapper
import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormat
import app.flightdetails.FlightDetailsPresentationModel.FlightStatus
import travel.model.WeatherCondition
import travel.model.WeatherForecastDayViewModel
import travel.model.WeatherForecastViewModel
import javax.inject.Inject
import android.view.View
import app.flightdetail2.FlightDetailInjector
import app.flight.model.CoordinatePresentationModel
import app.flightdetails.FlightDetailsPresentationModel
import dagger.hilt.android.internal.managers.ActivityComponentManager
import org.joda.time.DateTime

/**
 * DeepLinkDispatch routes this URI here and sets the "is_deep_link_flag" extra that onCreate
 * checks to choose how to read the flight id.
 */
@DeepLink("roadmapp://deeplink/timeline/flight")
class FlightDetailActivity : app.ui.base.DetailHost<ActivityFlightDetailBinding>(), FlightDetailView,
    dagger.hilt.internal.GeneratedComponentManager<Any> {

    /**
     * Lazy, so the component manager is only created on the first generatedComponent call, which
     * onCreate makes before super.onCreate.
     */
    private val componentManager by lazy { ActivityComponentManager(this) }

    /**
     * Returns Any; onCreate casts the result to FlightDetailInjector to inject this activity.
     */
    override fun generatedComponent(): Any = componentManager.generatedComponent()


    /**
     * All lateinit fields below are set by the inject call at the start of onCreate; reading any
     * of them before that throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var flightDetailsPresenter: FlightDetailPresenter

    @Inject
    lateinit var dataSource: DescriptionMapper

    @Inject
    lateinit var weatherAdapter: ForecastAdapter

    @Inject
    lateinit var placeholderAdapter: PlaceholderAdapter

    @Inject
    lateinit var weatherMapper: WeatherMapper

    @Inject
    lateinit var timeFormatter: ContextMapper

    @Inject
    lateinit var preferencesHelper: PreferencesHelper

    @Inject
    lateinit var resourceProvider: AppConfigProvider

    @Inject
    lateinit var shareHelper: CoordinateMapper

    @Inject
    lateinit var errorDialog: ErrorDialogHelper

    @Inject
    lateinit var analyticsTracker: CarbonFootprintBinder

    @Inject
    lateinit var imageLoader: CustomTabsManager

    /**
     * Nothing in this class assigns it, so it stays null unless code outside this class sets it.
     */
    var mapState: com.google.android.gms.maps.GoogleMap? = null

    /** The presenter, under the name the screen's click listeners use. */
    val presenter: app.flightdetail2.FlightDetailPresenterImpl
        get() = flightDetailsPresenter as app.flightdetail2.FlightDetailPresenterImpl

    /** The screen's analytics (the app's analytics listener). */
    val tracker: com.ixsatix.travel.mobileui.details.DetailTracker by lazy {
        // Built on first access from the inherited analyticsRepo and then reused.
        com.ixsatix.travel.mobileui.details.DetailTracker(analyticsRepo)
    }

    /**
     * Returns the same lazily built instance as tracker and eventTracker.
     */
    fun getAnalyticsTracker() = tracker

    val eventTracker get() = tracker

    /** The carbon card binder and the custom-tab helper, under the names the listeners use. */
    val carbonEmissionHelper: CarbonFootprintBinder get() = analyticsTracker
    /**
     * Alias getter: returns the injected imageLoader field as a CustomTabsManager.
     */
    val customTabActivityHelper: CustomTabsManager get() = imageLoader

    override fun inflateBinding(inflater: LayoutInflater): ActivityFlightDetailBinding =
        ActivityFlightDetailBinding.inflate(inflater)

    /**
     * Initial title only; showTitle later replaces it through setToolbarTitle.
     */
    override fun getToolbarTitle(): String =
        "Flight details"

    override fun onCreate(savedInstanceState: Bundle?) {
        (generatedComponent() as FlightDetailInjector).inject(this)
        super.onCreate(savedInstanceState)
        // Reads binding, so it must run after super.onCreate.
        setupCloseButton()

        // Weather cells flow left to right, wrap onto new rows when a row is full, and share the
        // spare width around each cell.
        val flexboxLayoutManager = FlexboxLayoutManager(this)
        flexboxLayoutManager.flexWrap = FlexWrap.WRAP
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        flexboxLayoutManager.justifyContent = JustifyContent.SPACE_AROUND
        binding.weatherRecyclerView.layoutManager = flexboxLayoutManager
        // Four placeholder cells hold the grid's space until showWeather swaps in the real
        // adapter.
        binding.weatherRecyclerView.adapter = placeholderAdapter
        placeholderAdapter.count = 4
        placeholderAdapter.notifyDataSetChanged()

        val isISOSEnabled = resources.getBoolean(R.bool.garveNexISOSEnabled)
        val isAnvilEnabled = resources.getBoolean(R.bool.garveNexAnvilEnabled)

        // Deep link: the id comes from the "id" extra, and a "block" value of "benefits" selects
        // Benefits mode, while any other or missing value selects None. A missing id is passed on
        // as null.
        val isDeepLinked = intent.getBooleanExtra("is_deep_link_flag", false)
        if (isDeepLinked) {
            val extras = intent.extras
            val flightId = extras?.getString("id")
            val deepLinkTarget = when (extras?.getString("block")) {
                "benefits" -> FlightBenefitsMode.Benefits
                else -> FlightBenefitsMode.None
            }
            // The fourth argument tells the presenter whether this load came from a deep link; it
            // is true here and false in the else branch.
            flightDetailsPresenter.showBenefits(flightId, isISOSEnabled, isAnvilEnabled, true, deepLinkTarget)
        } else {
            // Normal launch: the id comes from "tripItemId", and the mode is always None.
            val flightId = intent.getStringExtra("tripItemId")
            flightDetailsPresenter.showBenefits(flightId, isISOSEnabled, isAnvilEnabled, false, FlightBenefitsMode.None)
        }

        // Restores the map's state from the bundle that onSaveInstanceState stores under this key;
        // on a first launch it is null.
        val mapViewBundle = savedInstanceState?.getBundle("MapViewBundleKey")
        binding.mapView.onCreate(mapViewBundle)
        // The callback receives this activity, so it can use pendingLocation once the map is
        // ready.
        binding.mapView.getMapAsync(MapReadyCallback(this))
    }

    override fun onDestroy() {
        // The MapView is torn down before the activity's own teardown, mirroring onCreate.
        binding.mapView.onDestroy()
        super.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }

    override fun onPause() {
        // Pause the map first; onResume resumes it after super, so the two calls mirror each
        // other.
        binding.mapView.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Reuses an existing map bundle if one is present; otherwise it creates one and stores it
        // under the key before filling it.
        var mapViewBundle: Bundle? = outState.getBundle("MapViewBundleKey")

        if (mapViewBundle == null) {
            mapViewBundle = Bundle()
            outState.putBundle("MapViewBundleKey", mapViewBundle)
        }
        // The MapView writes into the bundle after it was put into outState; this works because
        // outState holds a reference to the same Bundle object.
        binding.mapView.onSaveInstanceState(mapViewBundle)
    }

    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
        // The presenter's start/stop follow the visible lifecycle, together with the map's.
        flightDetailsPresenter.start()
    }

    override fun onStop() {
        super.onStop()
        binding.mapView.onStop()
        flightDetailsPresenter.stop()
    }

    override fun displayError() {
        // The activity closes only after the dialog's callback runs.
        ErrorDialogHelper.showContentMissingDialog(this) {
            finish()
        }
    }

    override fun setupCloseButton() {
        val resources = resources
        // The back arrow is drawn as a small circular icon, with a default tint of secondary and a
        // tint resource of primary.
        val errorIcon = IconDrawableFactory.createCircleIconFromResource(
            ctx = this,
            drawableId = R.drawable.ic_back,
            defaultTintColor = resources.getColor(R.color.secondary, null),
            tintColorRes = R.color.primary,
            size = IconDrawableFactory.IconSize.SMALL
        )

        binding.closeButton.setImageDrawable(errorIcon)
        binding.closeButton.contentDescription = getString(R.string.Back)
        binding.closeButton.setOnClickListener {
            finish()
        }
    }

    /**
     * Converts each forecast day into a view model. WeatherCondition.valueOf throws
     * IllegalArgumentException if a condition's name has no matching constant.
     */
    fun showWeather(weatherForecast: WeatherForecastPresentationModel, temperatureUnit: TemperatureUnit) {
        val dayForecasts = weatherForecast.days.map { forecast ->
            WeatherForecastDayViewModel(
                date = forecast.date,
                condition = WeatherCondition.valueOf(forecast.condition.name),
                maxTemperatureCelsius = forecast.maxTemperatureCelsius,
                maxTemperatureFahrenheit = forecast.maxTemperatureFahrenheit,
                iconUrl = forecast.iconUrl,
            )
        }

        val forecastViewModel = WeatherForecastViewModel(dayForecasts)

        // The time shown is the device's current local time when this runs, in 24-hour form such
        // as 14:05, not a time taken from the forecast.
        binding.weatherLastUpdated.text = "${getString(R.string.last_update)}: ${
            LocalDateTime.now().toString(
                DateTimeFormat.forPattern("HH:mm")
            )
        }"

        // Replaces the placeholder adapter; count decides how many cells are drawn.
        binding.weatherRecyclerView.adapter = weatherAdapter
        weatherAdapter.forecast = forecastViewModel
        weatherAdapter.count = dayForecasts.size
        weatherAdapter.notifyDataSetChanged()

        // Applies the initial unit. The listeners below replace any set by an earlier call, so
        // calling this more than once is harmless.
        updateTemperatureUnit(temperatureUnit)

        binding.celsius.setOnClickListener { updateTemperatureUnit(TemperatureUnit.Celsius) }
        binding.fahrenheit.setOnClickListener { updateTemperatureUnit(TemperatureUnit.Fahrenheit) }
    }

    /**
     * The chosen unit's label gets "selected; name" as its content description and full secondary
     * colour, while the other label gets only its name and the transparent colour. Any other value
     * leaves the adapter and both labels unchanged.
     */
    fun updateTemperatureUnit(temperatureSetting: TemperatureUnit) {
        val selectedStatus = resources.getString(R.string.SelectedStatus_Accessibility)
        val fahrenheitName = resources.getString(R.string.Fahrenheit_Accessibility)
        val celciusName = resources.getString(R.string.Celsius_Accessibility)

        when (temperatureSetting) {
            TemperatureUnit.Celsius -> {
                weatherAdapter.showCelsius = true
                weatherAdapter.notifyDataSetChanged()

                binding.celsius.contentDescription = "$selectedStatus; $celciusName"
                binding.fahrenheit.contentDescription = fahrenheitName

                binding.celsius.setTextColor(resources.getColor(R.color.secondary, null))
                binding.fahrenheit.setTextColor(resources.getColor(R.color.secondary_transparent, null))
            }
            TemperatureUnit.Fahrenheit -> {
                weatherAdapter.showCelsius = false
                weatherAdapter.notifyDataSetChanged()

                binding.celsius.contentDescription = celciusName
                binding.fahrenheit.contentDescription = "$selectedStatus; $fahrenheitName"

                binding.celsius.setTextColor(resources.getColor(R.color.secondary_transparent, null))
                binding.fahrenheit.setTextColor(resources.getColor(R.color.secondary, null))
            }
            else -> Unit
        }
    }

    override fun close() {
        finish()
    }

    /** Analytics for the flight pieces (reviews pager and the like). */
    val analytics: hotel.detail.HotelDetailTracker by lazy { hotel.detail.HotelDetailTracker(analyticsRepo) }

    override fun showLoading() {
        // INVISIBLE hides the content but keeps its layout space; hideLoading and showContent make
        // it visible again.
        binding.root.visibility = View.INVISIBLE
    }

    override fun hideLoading() {
        binding.root.visibility = View.VISIBLE
    }

    override fun refresh() {
        // Destroys and rebuilds the activity, so state is saved and onCreate runs again, which
        // asks the presenter to load the flight again.
        recreate()
    }

    /** Binds the loaded flight: title, times, the arrival location on the map, then shows it. */
    internal fun showFlight(
        flight: FlightDetailsPresentationModel,
        isBenefitsEnabled: Boolean,
        isRefundable: Boolean,
        benefitsMode: FlightBenefitsMode
    ) {
        // The title joins the two airport IATA codes, for example "LHR - JFK".
        showTitle("${flight.departureAirport.iataCode} - ${flight.arrivalAirport.iataCode}")
        val format = DateTimeFormat.forPattern("HH:mm")
        // Both dates are formatted but showDates uses only the times, giving text like "09:15 -
        // 12:40" that is never marked as delayed.
        showDates(
            flight.startDateTime.toString(DateTimeFormat.mediumDate()),
            flight.endDateTime.toString(DateTimeFormat.mediumDate()),
            flight.startDateTime.toString(format),
            flight.endDateTime.toString(format),
            flight.startDateTime,
            flight.endDateTime
        )
        // The map location is the arrival point, not the departure point.
        showLocation(flight.endCoordinate.latitude, flight.endCoordinate.longitude)
        showContent()
    }

    /**
     * Only the title is used; the airline, flight-number and colour arguments are ignored.
     */
    override fun showFlightDetails(
        flightTitle: String,
        operatingAirlineLogo: String,
        operatingAirlineLogo2: String,
        operatingFlightNumber: String,
        departureMetroAreaCode: String,
        fontColor: String
    ) = showTitle(flightTitle)

    override fun showDates(
        startDate: String,
        endDate: String,
        startTime: String,
        endTime: String,
        startDateTime: DateTime,
        endDateTime: DateTime
    ) = setTimeText("$startTime - $endTime", false)

    override fun showBenefits(
        message: String,
        isIBS: Boolean,
        isSpecial: Boolean,
        isBenefitsEnabled: Boolean,
        benefitsMode: FlightBenefitsMode
    ) {
    }

    /**
     * Only the coordinate is used; it replaces any earlier pending location.
     */
    override fun showAirline(
        geoPosition: CoordinatePresentationModel,
        departureMetroAreaName: String,
        operatingAirlineName: String,
    ) = showLocation(geoPosition.latitude, geoPosition.longitude)

    override fun showCarHire(
        pickupLabel: String,
        carrentalBookingReference: String,
        location: CoordinatePresentationModel,
        dateTime: DateTime,
    ) {
    }

    /** Kept until the map is ready; MapReadyCallback centres the map on it. */
    var pendingLocation: CoordinatePresentationModel? = null

    /**
     * Only stores the point, overwriting any earlier one; the map is not moved here.
     */
    override fun showLocation(latitude: Double, longitude: Double) {
        pendingLocation = CoordinatePresentationModel(latitude, longitude)
    }

    override fun showContent() = hideLoading()

    override fun showTitle(string: String) = setToolbarTitle(string)

    override fun setTemperatureUnit(unit: TemperatureUnit) = updateTemperatureUnit(unit)

    /**
     * The delayed colour is applied only when isDelayed is true; otherwise the current text colour
     * is left as it is.
     */
    fun setTimeText(time: String, isDelayed: Boolean) {
        binding.travelTimeView.setFirstText(time)
        if (isDelayed) {
            binding.travelTimeView.setFirstTextColor(R.color.StatusDelayedColor)
        }
    }

    /**
     * The when has no else, so a new FlightStatus constant will not compile until it is mapped
     * here; Cancelled maps to the Canceled string resource.
     */
    internal fun getStatusText(status: FlightStatus): String =
        when (status) {
            FlightStatus.Scheduled -> getString(R.string.Scheduled)
            FlightStatus.OnTime -> getString(R.string.OnTime)
            FlightStatus.Early -> getString(R.string.Early)
            FlightStatus.Delayed -> getString(R.string.Delayed)
            FlightStatus.Cancelled -> getString(R.string.Canceled)
        }

    companion object {
        /**
         * Scheduled uses the neutral secondary colour, while each other status has its own status
         * colour.
         */
        @ColorRes
        internal fun getStatusColorRes(status: FlightStatus): Int =
            when (status) {
                FlightStatus.Scheduled -> R.color.secondary
                FlightStatus.OnTime -> R.color.StatusOnTimeColor
                FlightStatus.Early -> R.color.StatusEarlyColor
                FlightStatus.Delayed -> R.color.StatusDelayedColor
                FlightStatus.Cancelled -> R.color.StatusCancelledColor
            }
    }
}
