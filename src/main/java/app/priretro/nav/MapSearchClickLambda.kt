/*
 * Click handler that puts the presenter in SearchLocation mode and resets the fragment's to-search
 * results to empty lists along with the current permission flag. It then loads recent places into
 * ShowTimelineSuggestions, opens the keyboard on the clicked view and tracks an event.
 * SearchClickLambda follows the same order with the from-search results and ShowRecentSearches.
 */
package app.priretro.nav

import android.view.View
import app.priretro.PrireTroPresenter
import app.priretro.PrireTroScreen
import app.priretro.ShowTimelineSuggestions
import app.extensions.showKeyboard
import app.timeline4.TimelineEvent
import com.ixsatix.travel.mobileui.prireTro.PrireTroFragment

class MapSearchClickLambda(
    val fragment: PrireTroFragment,
) : (View) -> Unit {
    override fun invoke(view: View) {
        val presenter = fragment.getTransportPresenter() as PrireTroPresenter
        presenter.mode = PrireTroScreen.SearchLocation
        val locationPermissionGranted = presenter.locationPermissionGranted
        (presenter.view as PrireTroFragment)
            .showToSearchResults(emptyList(), emptyList(), locationPermissionGranted)
        presenter.loadRecentPlaces(ShowTimelineSuggestions(presenter))
        view.showKeyboard()
        fragment.getEventTracker().track(TimelineEvent.Reply.TimelineEmptied)
    }
}
