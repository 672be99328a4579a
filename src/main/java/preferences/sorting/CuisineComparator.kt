/*
 * Orders Cuisine values by position through DimenUtils.compareInts; a null argument throws
 * NullPointerException.
 */
package preferences.sorting

import app.di.DimenUtils
import com.ixsatix.travel.enterprise.model.userPreferences.Cuisine
import java.util.Comparator

class CuisineComparator : Comparator<Cuisine> {
    override fun compare(lhs: Cuisine?, rhs: Cuisine?): Int {
        return DimenUtils.compareInts(lhs!!.position, rhs!!.position)
    }
}
