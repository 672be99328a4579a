/*
 * Handles a reset of the cuisine filters: it reports a PlaceCategoryCollapsed event, then marks
 * every cuisine in allCuisines as unselected and redraws the filters.
 */
package talrazo

import app.discover.talrazo.TalraZoPresenter
import app.timeline4.TimelineEvent
import com.ixsatix.travel.mobileui.discover.talraZo.TalraZoFragment

class DeselectAllCuisinesLambda(
    private val fragment: TalraZoFragment
) : () -> Unit {
    override fun invoke() {
        val fragment = fragment
        fragment.navigationListener.onResultReceived(TimelineEvent.ButtonAction.PlaceCategoryCollapsed)
        val presenter = fragment.presenter as TalraZoPresenter
        presenter.allCuisines.forEach { cuisine ->
            presenter.cuisineSelections[cuisine] = false
        }
        // Filters are redrawn once after the loop, not once per cuisine, and an empty allCuisines
        // only redraws.
        presenter.renderFilters()
    }
}
