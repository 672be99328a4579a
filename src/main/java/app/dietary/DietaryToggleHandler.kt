/*
 * Records a checkbox change by replacing this preference's entry in the presenter's items map with
 * a copy whose checked flag is isChecked. The map is changed in place, and the list is not shown
 * again.
 */
package app.dietary

import app.dietary2.DietaryPreferencesPresenterImpl
import app.dietary2.SearchDietaryPreferencesPresentationModel

internal class DietaryToggleHandler(
    private val fragment: SearchDietaryPreferencesFragment,
    private val preference: SearchDietaryPreferencesPresentationModel
) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        val dietaryPreference = preference.dietaryPreference
        val items = (fragment.presenter as DietaryPreferencesPresenterImpl).items
        val existing = items[dietaryPreference]
        // A preference with no entry in the map is ignored, so a toggle never adds a new entry.
        existing?.let {
            items[dietaryPreference] = SearchDietaryPreferencesPresentationModel(
                it.dietaryPreference,
                it.localizedName,
                isChecked
            )
        }
    }
}
