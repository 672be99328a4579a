/*
 * Holds the dietary preference rows, keyed by preference, and sends the selected ones back to the
 * screen that asked. DietaryPreferencesSingleObserver fills items from the use case result.
 * returnSelectionResult then reads them, so it returns an empty list if called before that fill.
 * The result travels through the activity's fragment manager under fixed request and result keys,
 * then the screen pops itself.
 */
package app.dietary2

import androidx.core.os.bundleOf
import app.dietary.SearchDietaryPreferencesFragment
import app.extensions.updateAccessibility
import app.userpreferences.usecases.LoadUserPreferencesUseCase
import app.userpreferences.usecases.PreferencesEntryFactory
import com.ixsatix.travel.enterprise.model.userPreferences.DietaryPreference
import javax.inject.Inject

internal class DietaryPreferencesPresenterImpl @Inject constructor(
    view: DietaryPreferencesView,
    private val interactor: LoadUserPreferencesUseCase,
    private val preferenceMapper: PreferencesEntryFactory
) : DietaryPreferencesPresenter {
    val view:DietaryPreferencesView = view

    /** The preferences use case, which the search screen runs with its own observer. */
    val dietaryPreferencesUseCase: LoadUserPreferencesUseCase get() = interactor
    /**
     * Keying by preference makes a repeated load replace rows, not duplicate them; HashMap order
     * is unspecified, which is why rows are sorted before display.
     */
    val items = HashMap<DietaryPreference, SearchDietaryPreferencesPresentationModel>()

    fun returnSelectionResult() {
        val selectedItems = items.values.filter { it.isSelected }
        val result = selectedItems.map { it.dietaryPreference }

        // The view must be a SearchDietaryPreferencesFragment, or this cast throws.
        val fragment = view as SearchDietaryPreferencesFragment
        fragment.requireActivity().supportFragmentManager.setFragmentResult(
            "DIETARY_PREFERENCES_REQUEST_KEY", bundleOf("DIETARY_PREFERENCES_RESULT_KEY" to result)
        )

        fragment.updateAccessibility()
        // The result is set before popping, so it is already stored when the previous screen
        // returns.
        fragment.requireActivity().supportFragmentManager.popBackStack()
    }

}
