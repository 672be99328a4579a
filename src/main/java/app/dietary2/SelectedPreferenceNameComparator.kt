/*
 * Orders rows by localized name only; selection state does not change a row's position.
 */
package app.dietary2

internal class SelectedPreferenceNameComparator : Comparator<SearchDietaryPreferencesPresentationModel> by compareBy({ it.localizedName })
