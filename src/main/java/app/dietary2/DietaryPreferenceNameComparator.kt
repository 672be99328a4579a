/*
 * Orders dietary preference rows by localized name using plain String comparison, which is
 * case-sensitive.
 */
package app.dietary2

internal class DietaryPreferenceNameComparator : Comparator<SearchDietaryPreferencesPresentationModel> {
    override fun compare(first: SearchDietaryPreferencesPresentationModel, second: SearchDietaryPreferencesPresentationModel): Int {
        return compareValues(first.localizedName, second.localizedName)
    }
}
