/*
 * Handles a dietary preference chip: it reports the tap with the preference and its new checked
 * state through the fragment's navigation listener, then updates the presenter's selection for
 * that preference. Each instance is bound to one preference when it is built, so isChecked is the
 * only input at call time.
 */
package talrazo

import app.discover.talrazo.TalraZoPresenter
import app.timeline4.TimelineEvent
import com.ixsatix.travel.enterprise.model.userPreferences.DietaryPreference
import com.ixsatix.travel.mobileui.discover.talraZo.TalraZoFragment

class DietaryPreferenceToggledLambda(
    private val fragment: TalraZoFragment,
    private val dietaryPreference: DietaryPreference
) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        val fragment = fragment
        // The event is sent before the presenter cast, so the tap is reported even when the cast
        // throws.
        fragment.navigationListener.onResultReceived(TimelineEvent.ButtonAction.DietaryPreferenceFilterChipTapped(dietaryPreference, isChecked))
        // Either branch writes isChecked into dietaryPreferenceSelections and then calls
        // renderFilters. The cast throws ClassCastException unless the presenter is a
        // TalraZoPresenter.
        if (isChecked) {
            val presenter = fragment.presenter as TalraZoPresenter
            presenter.dietaryPreferenceSelections[dietaryPreference] = true
            presenter.renderFilters()
        } else {
            val presenter = fragment.presenter as TalraZoPresenter
            presenter.dietaryPreferenceSelections[dietaryPreference] = false
            presenter.renderFilters()
        }
    }
}
