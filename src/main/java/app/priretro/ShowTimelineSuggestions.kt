/*
 * Two-list callback that shows timeline and recent suggestions as 'to' search results. It also
 * passes on whether the presenter has location permission.
 */
package app.priretro

import com.ixsatix.travel.mobileui.prireTro.PrireTroFragment
import app.flight.model.PlaceSuggestion

class ShowTimelineSuggestions(
    private val presenter: PrireTroPresenter
) : (List<PlaceSuggestion>, List<PlaceSuggestion>) -> Unit {

    override fun invoke(timelineSuggestions: List<PlaceSuggestion>, recentLocations: List<PlaceSuggestion>) {
        (presenter.view as PrireTroFragment).showToSearchResults(
            timelineSuggestions,
            recentLocations,
            presenter.locationPermissionGranted
        )
    }
}
