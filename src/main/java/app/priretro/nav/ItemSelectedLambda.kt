/*
 * Callback for a selected suggestion. It hands the place to the presenter's saveRecentPlace with
 * SetFirstLocationAlt as the follow-up step. LocationSelectedLambda does the same with
 * SetSecondLocationAlt.
 */
package app.priretro.nav

import app.flight.model.PlaceSuggestion
import app.priretro.PrireTroPresenter
import app.priretro.SetFirstLocationAlt
import com.ixsatix.travel.mobileui.prireTro.PrireTroFragment

class ItemSelectedLambda(
    val fragment: PrireTroFragment,
) : (PlaceSuggestion) -> Unit {
    override fun invoke(place: PlaceSuggestion) {
        // The cast throws ClassCastException if the presenter is not a PrireTroPresenter.
        val presenter = fragment.getTransportPresenter() as PrireTroPresenter
        presenter.saveRecentPlace(
            place,
            SetFirstLocationAlt(presenter),
        )
    }
}
