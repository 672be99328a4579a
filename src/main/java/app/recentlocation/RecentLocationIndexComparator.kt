/*
 * Orders recent location search models by their index in ascending order, comparing the two index
 * values with compareValues.
 */
package app.recentlocation

import com.ixsatix.travel.enterprise.model.RecentLocationSearchEnterpriseModel

class RecentLocationIndexComparator : Comparator<RecentLocationSearchEnterpriseModel> {
    override fun compare(o1: RecentLocationSearchEnterpriseModel, o2: RecentLocationSearchEnterpriseModel): Int {
        return compareValues(o1.index, o2.index)
    }
}
