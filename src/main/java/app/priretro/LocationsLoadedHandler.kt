/*
 * Middle step of the empty-list path for the 'from' field. It passes the loaded places to
 * deliverRecentPlaces with a SuggestionsUpdateFunction that keeps the constructor's locations.
 */
package app.priretro

import app.flight.model.PlaceSuggestion

class LocationsLoadedHandler(
    private val presenter: PrireTroPresenter,
    private val locations: List<PlaceSuggestion>
) : (List<PlaceSuggestion>) -> Unit {
    override fun invoke(locations2: List<PlaceSuggestion>) {
        presenter.deliverRecentPlaces(
            locations2,
            SuggestionsUpdateFunction(presenter, locations)
        )
    }
}
