/*
 * Orders DietaryPreference values by position through DimenUtils.compareInts; either argument
 * being null throws NullPointerException from the !! checks.
 */
package preferences.sorting

import app.di.DimenUtils
import com.ixsatix.travel.enterprise.model.userPreferences.DietaryPreference
import java.util.Comparator

class DietaryPreferenceComparator : Comparator<DietaryPreference> {
    override fun compare(lhs: DietaryPreference?, rhs: DietaryPreference?): Int {
        return DimenUtils.compareInts(lhs!!.position, rhs!!.position)
    }
}
