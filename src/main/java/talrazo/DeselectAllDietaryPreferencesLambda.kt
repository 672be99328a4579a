/*
 * Handles a reset of the dietary filters: it reports a PlaceCategoryDismissed event, then sets
 * every preference from allDietaryPreferences to false and redraws the filters.
 */
package talrazo

import app.discover.talrazo.TalraZoPresenter
import app.timeline4.TimelineEvent
import com.ixsatix.travel.mobileui.discover.talraZo.TalraZoFragment

class DeselectAllDietaryPreferencesLambda(
    private val fragment: TalraZoFragment
) : () -> Unit {
    override fun invoke() {
        val fragment = fragment
        fragment.navigationListener.onResultReceived(TimelineEvent.ButtonAction.PlaceCategoryDismissed)
        val presenter = fragment.presenter as TalraZoPresenter
        presenter.allDietaryPreferences.forEach { dietaryPreference ->
            presenter.dietaryPreferenceSelections[dietaryPreference] = false
        }
        // The redraw runs once, after every preference has been cleared, so the filters never show
        // a half-cleared state.
        presenter.renderFilters()
    }
}
