/*
 * Orders DietaryPreference values by name, passing both names to DimenUtils.compareValues and
 * returning its result as the comparator's answer.
 */
package app.userpreferences.usecases

import com.ixsatix.travel.enterprise.model.userPreferences.DietaryPreference
import java.util.Comparator
import app.di.DimenUtils

internal class DietaryPreferenceNameComparator : Comparator<DietaryPreference> {

    override fun compare(dietaryPreference: DietaryPreference,
                         otherDietaryPreference: DietaryPreference): Int =
            DimenUtils.compareValues(dietaryPreference.name, otherDietaryPreference.name)
}
