/*
 * Click handler that switches the presenter to SearchLocation mode and resets the fragment's
 * from-search results to empty lists along with the current permission flag. It then loads recent
 * places into ShowRecentSearches, shows the keyboard on the clicked view and tracks a
 * TimelineRefreshed event.
 */
package app.priretro.nav

import android.view.View
import app.priretro.PrireTroPresenter
import app.priretro.PrireTroScreen
import app.priretro.ShowRecentSearches
import app.extensions.showKeyboard
import app.timeline4.TimelineEvent
import com.ixsatix.travel.mobileui.prireTro.PrireTroFragment

class SearchClickLambda(
    val fragment: PrireTroFragment,
) : (View) -> Unit {
    override fun invoke(view: View) {
        val presenter = fragment.getTransportPresenter() as PrireTroPresenter
        presenter.mode = PrireTroScreen.SearchLocation
        val locationPermissionGranted = presenter.locationPermissionGranted
        (presenter.view as PrireTroFragment)
            .showFromSearchResults(emptyList(), emptyList(), locationPermissionGranted)
        presenter.loadRecentPlaces(ShowRecentSearches(presenter))
        view.showKeyboard()
        fragment.getEventTracker().track(TimelineEvent.Reply.TimelineRefreshed)
    }
}
