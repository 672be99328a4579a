/*
 * Loads the risk-and-safety promotion for a destination and a departure, and renders it on the
 * screen. loadPromotion first writes both locations into the screen's inputs and turns loading on.
 * It then runs the promotion use case with a one-shot observer. On success, the observer maps the
 * model into list slices, opens the tab bar on the requested page, wires the adapter listeners,
 * tracks search-bar events, submits the list, and only then stores the request's location fields.
 * The lookup observers and the property aliases write the same fields, so the last writer wins.
 * stop disposes both use cases.
 */
package app.bravivan

import android.view.View
import app.analytics.AnalyticsProviderEvent
import app.extensions.toSnakeCase
import app.place.GetGooglePlaceDetailsUseCase
import promotion.GetRiskAndSafetyUseCase
import app.promotion2.SliceType as PromotionSliceType
import app.promotion2.TabBarSlice
import app.timeline4.TimelineEvent
import com.ixsatix.travel.enterprise.model.promotion.PromotionEnterpriseModel
import com.ixsatix.travel.mobileui.bravivan.RiskAndSafetyActivity
import javax.inject.Inject
import logging.Logger
import io.reactivex.observers.DisposableSingleObserver
import bravivan.ui.CitizenshipSelectionListener
import bravivan.ui.DeepLinkNavigator
import bravivan.ui.PageSelectionListener

class EvveNexPresenter @Inject constructor(
    view: RiskAndSafetyActivity,
    val repository: GetRiskAndSafetyUseCase,
    val disposables: GetGooglePlaceDetailsUseCase
) :
    SafetyPresenter {
    var isInitialised: Boolean = false
    /**
     * Stored as the factory interface, so every screen call below casts it to
     * RiskAndSafetyActivity.
     */
    val view: SafetyPresenterFactory = view
    /**
     * These six fields hold the last location set. Each successful load, each lookup observer and
     * each alias property below can overwrite them.
     */
    var cityName: String? = null
    var regionName: String? = null
    var countryCode: String? = null
    var departureCountryCode: String? = null
    var departureCityName: String? = null
    var airportIataCode: String? = null

    /** Nothing to start: the screen starts its loads in onCreate and from its inputs. */
    override fun start() {
    }

    /**
     * Disposing both use cases ends any promotion load or place lookup still in flight, so no
     * observer updates the screen after it stops.
     */
    override fun stop() {
        repository.dispose()
        disposables.dispose()
    }

    fun loadPromotion(
        cityName: String?,
        regionName: String?,
        countryCode: String?,
        departureCountryCode: String?,
        departureCityName: String?,
        airportIataCode: String?,
        selectedPage: Int?
    ) {
        // The inputs are filled before the request runs, so they show the requested places even if
        // the load then fails.
        showCity(cityName, countryCode)
        showCountry(departureCityName, departureCountryCode)

        (view as RiskAndSafetyActivity).setLoading(true)

        val loadSubscriber = object : DisposableSingleObserver<PromotionEnterpriseModel>() {
            override fun onSuccess(t: PromotionEnterpriseModel) {
                (view as RiskAndSafetyActivity).setLoading(false)

                val model = t

                // A null page opens the first tab, index 0.
                val initialPage = selectedPage ?: 0

                val activity = view as RiskAndSafetyActivity
                activity.binding.placeholderView.visibility = View.GONE
                activity.binding.contentList.visibility = View.VISIBLE
                activity.binding.errorView.visibility = View.INVISIBLE
                activity.isPlaceholderShown = false
                activity.selectedPage = initialPage

                // One element can map to several slices, hence the flatten. The list is mutable so
                // the tab bar slice can be replaced in place.
                val slices = model.elements.map {
                    activity.mapper.map(it, model.analyticsTitle, model.contentId, model.templateId)
                }.flatten().toMutableList()

                // The tab bar opens on the requested page
                val tabBarIndex = slices.indexOfFirst { it.type == PromotionSliceType.TabBar }
                // If no tab bar exists, indexOfFirst gives -1 and getOrNull(-1) gives null, so the
                // list is left as mapped.
                val tabBarSlice = slices.getOrNull(tabBarIndex) as? TabBarSlice
                if (tabBarSlice != null) {
                    slices[tabBarIndex] = tabBarSlice.copy(selectedPage = initialPage)
                }

                // The listeners are set before submitList, so the new rows bind with handlers for
                // this model.
                activity.adapter.listeners.citizenshipListener = CitizenshipSelectionListener(activity, model)
                activity.adapter.listeners.deepLinkNavigator = DeepLinkNavigator(activity, model)
                activity.adapter.listeners.pageSelectionListener = PageSelectionListener(activity)

                // Only search bars inside tab bar pages are tracked, one event each. A search bar
                // without text is reported with an empty name.
                model.elements.filterIsInstance<PromotionEnterpriseModel.Element.TabBar>().forEach { tabBar ->
                    tabBar.pages.forEach { page ->
                        page.elements.filterIsInstance<PromotionEnterpriseModel.Element.SearchBar>().forEach { searchBar ->
                            activity.analyticsTracker.track(
                                TimelineEvent.UiEvent.SearchBarShownEvent(
                                    AnalyticsProviderEvent.Feature.RiskAndSafety,
                                    searchBar.text?.toSnakeCase() ?: "",
                                    AnalyticsProviderEvent.Screen.Search,
                                    model.contentId
                                )
                            )
                        }
                    }
                }

                activity.adapter.submitList(slices)

                // The fields change only after a successful load. A failed load keeps the previous
                // location for the next request.
                this@EvveNexPresenter.cityName = cityName
                this@EvveNexPresenter.regionName = regionName
                this@EvveNexPresenter.countryCode = countryCode
                this@EvveNexPresenter.departureCityName = departureCityName
                this@EvveNexPresenter.departureCountryCode = departureCountryCode
                this@EvveNexPresenter.airportIataCode = airportIataCode
            }

            // Loading is switched off before the dialog, so the spinner does not stay on behind
            // it.
            override fun onError(e: Throwable) {
                (view as RiskAndSafetyActivity).setLoading(false)

                Logger.error(e)

                (view as RiskAndSafetyActivity).showDataUnavailableDialog()
            }
        }

        repository.execute(
            loadSubscriber,
            RiskAndSafetyParams(
                cityName = cityName,
                regionName = regionName,
                countryCode = countryCode,
                departureCountryCode = departureCountryCode,
                departureCityName = departureCityName,
                airportIataCode = airportIataCode
            )
        )
    }

    companion object {
        @JvmStatic
        fun joinLocation(city: String?, country: String?): String? {
            if (city.isNullOrEmpty()) return null
            if (country.isNullOrEmpty()) return city
            return "$city, $country"
        }
    }

    fun showCity(city: String?, country: String?) {
        val detinationDisplay = joinLocation(city, country)
        detinationDisplay?.let { (view as RiskAndSafetyActivity).binding.destinationInput.setText(it, false) }
    }

    /**
     * Despite its name, this fills the departure input from the departure city and country.
     */
    fun showCountry(city: String?, country: String?) {
        val departingFromDisplay = joinLocation(city, country)
        departingFromDisplay?.let { (view as RiskAndSafetyActivity).binding.departureInput.setText(it, false) }
    }

    /** The place-details lookup the screen's item click listeners start. */
    val placeDetailsUseCase: GetGooglePlaceDetailsUseCase get() = disposables

    /** The screen's names for the stored location and citizenship. */
    var countryId: String?
        get() = countryCode
        set(value) { countryCode = value }
    /**
     * stateId reads and writes regionName.
     */
    var stateId: String?
        get() = regionName
        set(value) { regionName = value }
    /**
     * departureCountryId reads and writes departureCountryCode.
     */
    var departureCountryId: String?
        get() = departureCountryCode
        set(value) { departureCountryCode = value }
    /**
     * citizenshipCode reads and writes airportIataCode, so a citizenship value is sent as
     * airportIataCode.
     */
    var citizenshipCode: String?
        get() = airportIataCode
        set(value) { airportIataCode = value }

    /** The screen's call: destination, departure, citizenship and the tab page to open. */
    fun getPromotion(
        countryId: String?,
        stateId: String?,
        cityName: String?,
        departureCityName: String?,
        departureCountryId: String?,
        citizenship: String?,
        selectedPage: Int?
    ) = loadPromotion(cityName, stateId, countryId, departureCountryId, departureCityName, citizenship, selectedPage)
}
