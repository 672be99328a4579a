/*
 * Sorts rows by localized name via compareBy, matching DietaryPreferenceNameComparator's order.
 */
package app.dietary2

internal class DietaryPreferenceSortComparator : Comparator<SearchDietaryPreferencesPresentationModel> by compareBy({ it.localizedName })
