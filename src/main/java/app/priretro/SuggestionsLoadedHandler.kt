/*
 * Middle step of the empty-list path for the 'to' field. It forwards the loaded recent places to
 * deliverRecentPlaces with a SuggestionsViewUpdater that keeps the original locations.
 */
package app.priretro

import app.flight.model.PlaceSuggestion

class SuggestionsLoadedHandler(
    private val presenter: PrireTroPresenter,
    private val locations: List<PlaceSuggestion>
) : (List<PlaceSuggestion>) -> Unit {

    override fun invoke(recentLocations: List<PlaceSuggestion>) {
        presenter.deliverRecentPlaces(
            recentLocations,
            SuggestionsViewUpdater(presenter, locations)
        )
    }
}
