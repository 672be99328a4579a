/*
 * Orders GarriTroPresentationModel items ascending by localizedName, using case-sensitive String
 * compareTo, and treats equal names as equal.
 */
package app.search.cuisines

import java.util.Comparator

class CuisineNameOrderComparator : Comparator<GarriTroPresentationModel> {
    override fun compare(
        left: GarriTroPresentationModel,
        right: GarriTroPresentationModel
    ): Int {
        return compareValues(left.localizedName, right.localizedName)
    }
}
