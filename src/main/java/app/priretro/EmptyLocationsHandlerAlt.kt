/*
 * Chooses what the 'to' autocomplete shows. A non-empty suggestion list is shown at once, with
 * empty timeline and recent lists. An empty list goes to presenter.loadRoutesForDay with a
 * SuggestionsLoadedHandler, which later adds timeline and recent suggestions.
 */
package app.priretro

import app.flight.model.PlaceSuggestion
import com.ixsatix.travel.mobileui.prireTro.PrireTroFragment

class EmptyLocationsHandlerAlt(
    private val presenter: PrireTroPresenter
) : (List<PlaceSuggestion>) -> Unit {

    override fun invoke(locations: List<PlaceSuggestion>) {
        if (locations.isEmpty()) {
            presenter.loadRoutesForDay(
                SuggestionsLoadedHandler(
                    presenter,
                    locations
                )
            )
        } else {
            (presenter.view as PrireTroFragment).showToAutocomplete(
                locations,
                presenter.locationPermissionGranted,
                timelineItems = emptyList(),
                recentSearches = emptyList()
            )
        }
    }
}
