/*
 * Chooses what the 'from' autocomplete shows. A non-empty suggestion list is shown at once, with
 * empty timeline and recent lists. An empty list is handed to presenter.loadRoutesForDay with a
 * LocationsLoadedHandler, which later supplies timeline and recent suggestions.
 */
package app.priretro

import app.flight.model.PlaceSuggestion
import com.ixsatix.travel.mobileui.prireTro.PrireTroFragment

class EmptyLocationsHandler(
    private val presenter: PrireTroPresenter
) : (List<PlaceSuggestion>) -> Unit {
    override fun invoke(locations: List<PlaceSuggestion>) {
        if (locations.isEmpty()) {
            presenter.loadRoutesForDay(
                LocationsLoadedHandler(
                    presenter,
                    locations
                )
            )
        } else {
            (presenter.view as PrireTroFragment).showFromAutocomplete(
                locations,
                presenter.locationPermissionGranted,
                timelineItems = emptyList(),
                recentSearches = emptyList()
            )
        }
    }
}
