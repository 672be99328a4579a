/*
 * Handles the hometown search card on the timeline: it opens the city search, remembers a chosen
 * suggestion, reacts to query changes and saves the home location. The selected city, coordinates
 * and ids live in fields of the TimelinePresenter obtained from the activity. onSuggestionSelected
 * must therefore run before onSaveClicked has anything to save. Each use case is run with an
 * observer built around the same presenter, which receives the result.
 */
package app.timeline2

import android.os.Bundle
import app.cards.SearchCardHolder
import app.timeline.ReloadCompletableObserver
import app.timeline.RefreshSubscriber
import app.timeline.TimelinePresenter
import base.setNavigationButton
import trip.minovo.SaveIdUseCase
import app.usecases.user.SaveHomeLocationUseCase
import com.emburse.allianz.travel.R
import com.ixsatix.travel.enterprise.model.RecentLocationSearchEnterpriseModel
import com.ixsatix.travel.enterprise.model.place.PlaceRequestEnterpriseType
import com.ixsatix.travel.mobileui.searchLocation.SearchLocationFragment
import com.ixsatix.travel.mobileui.searchLocation.SearchLocationFragmentConfigurationModel
import com.ixsatix.travel.mobileui.timeline.TimelineActivity
import timeline.TimelineSliceSearchViewModel

class HometownSearchBridge(
    private val activity: TimelineActivity
) : SearchCardHolder.SearchCardListener {

    override fun onSearchClicked() {
        val searchTitle = activity.getString(R.string.SearchYourHometown)
        val searchPlaceholder = activity.getString(R.string.ExampleHometown)
        val moduleName = "Timeline"
        val searchType = RecentLocationSearchEnterpriseModel.RecentPlaceSearchType.HOME_LOCATION
        val locationType = PlaceRequestEnterpriseType.Cities
        val searchToolbarTitle = ""
        val searchColor = R.color.TimelineColor
        val hintColor = R.color.TimelineColor
        // The arguments are positional, so reordering the model's constructor parameters would
        // silently swap the two colours or the three trailing flags.
        val viewFavoritePlaceSearch = SearchLocationFragmentConfigurationModel(
            moduleName,
            searchType,
            locationType,
            searchTitle,
            searchPlaceholder,
            searchToolbarTitle,
            R.drawable.ic_timeline,
            searchColor,
            hintColor,
            false,
            false,
            true
        )
        val viewFavoritePlaceSearchFragment = SearchLocationFragment().apply {
            val args = Bundle()
            // The configuration reaches the fragment through its arguments under this key, so the
            // key must match the one the fragment reads.
            args.putParcelable(
                "SEARCH_LOCATION_CONFIGURATION_MODEL",
                viewFavoritePlaceSearch
            )
            arguments = args
        }
        // While the search is open, the toolbar's navigation button runs
        // SearchLocationDismissAction.
        activity.setNavigationButton(
            R.drawable.ic_back,
            R.string.Back,
            SearchLocationDismissAction(activity)
        )
        // The fragment is added over timelineContainer rather than replacing the timeline. The
        // back-stack entry lets a back press pop it and return to the timeline.
        activity.supportFragmentManager.beginTransaction()
            .addToBackStack("TimelineActivity")
            .add(
                R.id.timelineContainer,
                viewFavoritePlaceSearchFragment,
                "SearchLocationFragment"
            )
            .commit()
    }

    override fun onSuggestionSelected(suggestion: TimelineSliceSearchViewModel.SearchItem) {
        // Only HomeCity suggestions are handled; any other kind is ignored.
        when (suggestion) {
            is TimelineSliceSearchViewModel.SearchItem.HomeCity -> {
                val presenter = activity.getPresenter() as TimelinePresenter
                val geo = suggestion.coordinate
                val lat = geo.latitude
                val lon = geo.longitude
                val city = suggestion.cityName
                val countryCode = suggestion.countryCode

                // onSaveClicked later reads these presenter fields back. emitTimelineItems then
                // asks the presenter to emit its timeline items again from the updated state.
                presenter.homeCityName = city
                presenter.homeLatitude = lat
                presenter.homeLongitude = lon
                presenter.selectedTripId = countryCode
                presenter.selectedTripName = null
                presenter.emitTimelineItems()
            }
        }
    }

    /**
     * Each query change reruns the presentation use case for the given id, with
     * ReloadCompletableObserver receiving the result.
     */
    override fun onQueryChanged(presentationId: String) {
        val presenter = activity.getPresenter() as TimelinePresenter
        val observer = ReloadCompletableObserver(presenter)
        val params = SaveIdUseCase.Params(presentationId)
        presenter.presentationUseCase.execute(observer, params)
    }

    override fun onSaveClicked() {
        val presenter = activity.getPresenter() as TimelinePresenter
        // Each guard returns without saving: a missing or empty city or id, or a missing
        // coordinate. For example, tapping save before any suggestion was chosen leaves
        // homeCityName null and stops here.
        val selectedCityName = presenter.homeCityName ?: return
        if (selectedCityName.isEmpty()) {
            return
        }
        val selectedTripId = presenter.selectedTripId ?: return
        if (selectedTripId.isEmpty()) {
            return
        }

        val lat = presenter.homeLatitude
        val long = presenter.homeLongitude
        if (lat == null || long == null) {
            return
        }

        // RefreshSubscriber, built on the presenter, receives the save result.
        val refreshObserver = RefreshSubscriber(presenter)
        val homeLocation = SaveHomeLocationUseCase.HomeLocationParams(
            cityName = selectedCityName,
            countryCode = presenter.selectedTripName,
            tripId = selectedTripId,
            latitude = lat,
            longitude = long
        )
        presenter.saveHomeLocationUseCase.execute(refreshObserver, homeLocation)
    }
}
