/*
 * Last step of the 'from' path that EmptyLocationsHandler starts. It shows the stored locations
 * with the given timeline and recent suggestions and the permission flag. On that path the stored
 * list is empty, so only timeline and recent entries appear.
 */
package app.priretro

import app.flight.model.PlaceSuggestion
import com.ixsatix.travel.mobileui.prireTro.PrireTroFragment

class SuggestionsUpdateFunction(
    private val presenter: PrireTroPresenter,
    private val locations: List<PlaceSuggestion>
) : (List<PlaceSuggestion>, List<PlaceSuggestion>) -> Unit {
    /**
     * The view must be a PrireTroFragment, or the cast throws.
     */
    override fun invoke(timelineSuggestions: List<PlaceSuggestion>, recentSearches: List<PlaceSuggestion>) {
        (presenter.view as PrireTroFragment).showFromAutocomplete(
            locations,
            presenter.locationPermissionGranted,
            timelineSuggestions,
            recentSearches
        )
    }
}
