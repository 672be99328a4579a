/*
 * Two-list callback that shows timeline and recent suggestions as 'from' search results, along
 * with the presenter's location-permission flag.
 */
package app.priretro

import com.ixsatix.travel.mobileui.prireTro.PrireTroFragment
import app.flight.model.PlaceSuggestion

class ShowRecentSearches(
    private val presenter: PrireTroPresenter
) : (List<PlaceSuggestion>, List<PlaceSuggestion>) -> Unit {
    override fun invoke(timeline: List<PlaceSuggestion>, recent: List<PlaceSuggestion>) {
        (presenter.view as PrireTroFragment).showFromSearchResults(
            timeline,
            recent,
            presenter.locationPermissionGranted
        )
    }
}
