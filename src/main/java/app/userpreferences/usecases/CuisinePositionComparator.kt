/*
 * Orders Cuisine values by their position field, passing both positions to
 * DimenUtils.compareValues and returning its result unchanged.
 */
package app.userpreferences.usecases

import com.ixsatix.travel.enterprise.model.userPreferences.Cuisine
import java.util.Comparator
import app.di.DimenUtils

internal class CuisinePositionComparator : Comparator<Cuisine> {

    override fun compare(cuisine: Cuisine, otherCuisine: Cuisine): Int =
            DimenUtils.compareValues(cuisine.position, otherCuisine.position)
}
