/*
 * Mirror of ItemSelectedLambda: the chosen suggestion goes to the presenter's saveRecentPlace,
 * followed by SetSecondLocationAlt instead of SetFirstLocationAlt.
 */
package app.priretro.nav

import app.flight.model.PlaceSuggestion
import app.priretro.PrireTroPresenter
import app.priretro.SetSecondLocationAlt
import com.ixsatix.travel.mobileui.prireTro.PrireTroFragment

class LocationSelectedLambda(
    val fragment: PrireTroFragment,
) : (PlaceSuggestion) -> Unit {
    override fun invoke(place: PlaceSuggestion) {
        val presenter = fragment.getTransportPresenter() as PrireTroPresenter
        presenter.saveRecentPlace(
            place,
            SetSecondLocationAlt(presenter),
        )
    }
}
