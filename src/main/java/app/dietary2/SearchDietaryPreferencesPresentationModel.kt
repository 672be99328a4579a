/*
 * One row on the dietary preference search screen: the preference, its display label and whether
 * it is checked.
 */
package app.dietary2

import com.ixsatix.travel.enterprise.model.userPreferences.DietaryPreference

internal data class SearchDietaryPreferencesPresentationModel(
    val dietaryPreference: DietaryPreference,
    val localizedName: String,
    val isSelected: Boolean
)
