/*
 * Refreshes the dietary preference list as the search text changes. A query of two or more
 * characters keeps only items whose localizedName contains it, ignoring case, and orders them with
 * DietaryPreferenceSortComparator. Any shorter query shows every item ordered by
 * DietaryPreferenceNameComparator. The list goes to the presenter's view, which must be the
 * fragment.
 */
package app.dietary

import android.text.Editable
import app.dietary2.DietaryPreferenceNameComparator
import app.dietary2.DietaryPreferenceSortComparator
import app.dietary2.DietaryPreferencesPresenterImpl

class DietarySearchHandler(
    private val fragment: SearchDietaryPreferencesFragment
) : (Editable?) -> Unit {
    override fun invoke(editable: Editable?) {
        val presenter = fragment.presenter as DietaryPreferencesPresenterImpl
        val query = editable.toString()
        val hasQuery = query.isNotEmpty()
        // A one-letter query such as "v" takes the else branch and shows the full list.
        val hasEnoughCharacters = query.length >= 2
        val items = presenter.items

        if (hasQuery && hasEnoughCharacters) {
            // Both sides are lowercased, so "veg" matches "Vegan".
            val lowercaseQuery = query.lowercase()
            val filtered = items.values
                .filter { item ->
                    val name = item.localizedName
                    name.lowercase().contains(lowercaseQuery)
                }
                .sortedWith(DietaryPreferenceSortComparator())
            (presenter.view as SearchDietaryPreferencesFragment).showDietaryPreferences(filtered)
        } else {
            val sorted = items.values
                .sortedWith(DietaryPreferenceNameComparator())
            (presenter.view as SearchDietaryPreferencesFragment).showDietaryPreferences(sorted)
        }
    }
}
