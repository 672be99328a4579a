/*
 * Last step of the 'to' path that EmptyLocationsHandlerAlt starts. It shows the stored locations
 * with the given timeline and recent suggestions and the permission flag. On that path the stored
 * list is empty, so only those entries appear.
 */
package app.priretro

import app.flight.model.PlaceSuggestion
import com.ixsatix.travel.mobileui.prireTro.PrireTroFragment

class SuggestionsViewUpdater(
    private val presenter: PrireTroPresenter,
    private val locations: List<PlaceSuggestion>
) : (List<PlaceSuggestion>, List<PlaceSuggestion>) -> Unit {

    /**
     * The view must be a PrireTroFragment, or the cast throws.
     */
    override fun invoke(timelineSuggestions: List<PlaceSuggestion>, recentSearches: List<PlaceSuggestion>) {
        (presenter.view as PrireTroFragment).showToAutocomplete(
            locations,
            presenter.locationPermissionGranted,
            timelineSuggestions,
            recentSearches
        )
    }
}
