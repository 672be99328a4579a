/*
 * Receives the user's saved preferences and builds one row per available preference into the
 * presenter's shared items map, then shows the rows on the fragment sorted by localized name. The
 * constructor pairs give each preference its display label. onSuccess marks a row selected when
 * the saved set contains it. onError still lists every row, all unselected, so the screen offers
 * the options even when loading fails.
 */
package app.dietary2

import app.dietary.SearchDietaryPreferencesFragment
import app.userpreferences.UserPreferencesApplicationModel
import com.ixsatix.travel.enterprise.model.userPreferences.DietaryPreference
import io.reactivex.observers.DisposableSingleObserver

internal class DietaryPreferencesSingleObserver(
    private val preferences: List<Pair<DietaryPreference, String>>,
    private val presenter: DietaryPreferencesPresenterImpl) : DisposableSingleObserver<UserPreferencesApplicationModel>() {

    override fun onSuccess(t: UserPreferencesApplicationModel) {
        // Example: pairs (A, "Vegan") and (B, "Halal") with saved [B] give Vegan unselected and
        // Halal selected, displayed as Halal then Vegan.
        preferences.forEach {
            presenter.items[it.first] = SearchDietaryPreferencesPresentationModel(
                it.first,
                it.second,
                t.dietaryPreferences.contains(it.first)
            )
        }

        (presenter.view as SearchDietaryPreferencesFragment).showDietaryPreferences(presenter.items.values.sortedWith(SelectedPreferenceNameComparator()))
    }

    override fun onError(e: Throwable) {
        preferences.forEach {
            presenter.items[it.first] = SearchDietaryPreferencesPresentationModel(it.first, it.second, false)
        }

        (presenter.view as SearchDietaryPreferencesFragment).showDietaryPreferences(presenter.items.values.sortedWith(DietaryPreferenceItemComparator()))
    }

    /**
     * Same name-only order as SelectedPreferenceNameComparator, so the success and error lists
     * sort alike.
     */
    private class DietaryPreferenceItemComparator : Comparator<SearchDietaryPreferencesPresentationModel> {
        override fun compare(first: SearchDietaryPreferencesPresentationModel, second: SearchDietaryPreferencesPresentationModel): Int {
            return compareValues(first.localizedName, second.localizedName)
        }

    }
}
