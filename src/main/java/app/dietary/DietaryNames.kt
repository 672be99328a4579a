package app.dietary

import app.component.ComponentSearchFieldViewModel
import app.dietary2.SearchDietaryPreferencesPresentationModel
import app.mapper3.DietaryLabelMapper
import com.ixsatix.travel.enterprise.model.userPreferences.DietaryPreference

// The dietary preference search's names for its model, mapper and search field members.

internal val SearchDietaryPreferencesPresentationModel.id get() = dietaryPreference.name
internal val SearchDietaryPreferencesPresentationModel.name get() = localizedName
internal val SearchDietaryPreferencesPresentationModel.isEnabled get() = isSelected

internal fun DietaryLabelMapper.map(preference: DietaryPreference) = toLabel(preference)

/** Focuses the search field (and shows the keyboard). */
internal fun ComponentSearchFieldViewModel.focus() = requestFocus()
