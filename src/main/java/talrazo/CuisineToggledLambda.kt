/*
 * Handles a cuisine filter chip: it reports the tap with the cuisine and its new checked state,
 * then stores that state for the cuisine in the presenter's selections and redraws the filters.
 */
package talrazo

import app.discover.talrazo.TalraZoPresenter
import app.timeline4.TimelineEvent
import com.ixsatix.travel.enterprise.model.userPreferences.Cuisine
import com.ixsatix.travel.mobileui.discover.talraZo.TalraZoFragment

class CuisineToggledLambda(
    private val fragment: TalraZoFragment,
    private val cuisine: Cuisine
) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        val fragment = fragment
        // Reporting comes before the presenter cast, so the event is still sent if the cast
        // throws.
        fragment.navigationListener.onResultReceived(TimelineEvent.ButtonAction.CuisineFilterChipTapped(cuisine, isChecked))
        if (isChecked) {
            val presenter = fragment.presenter as TalraZoPresenter
            presenter.cuisineSelections[cuisine] = true
            presenter.renderFilters()
        } else {
            val presenter = fragment.presenter as TalraZoPresenter
            presenter.cuisineSelections[cuisine] = false
            presenter.renderFilters()
        }
    }
}
