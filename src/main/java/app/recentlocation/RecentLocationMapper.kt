/*
 * Sorts enterprise recent-search models by index and converts each into a RecentLocationItem,
 * leaving the index behind.
 */
package app.recentlocation

import app.mapper2.CoordinateMapper
import com.ixsatix.travel.enterprise.model.RecentLocationSearchEnterpriseModel
import javax.inject.Inject

class RecentLocationMapper @Inject constructor(coordinateMapper: CoordinateMapper) {
    /**
     * sortedWith returns a new list, so the caller's list keeps its order; an empty input gives an
     * empty result.
     */
    fun toRecentLocationItems(enterpriseModel: List<RecentLocationSearchEnterpriseModel>): List<RecentLocationItem> =
        enterpriseModel
            .sortedWith(RecentLocationIndexComparator())
            .map {
                RecentLocationItem(
                    placeId = it.placeId,
                    mainText = it.mainText,
                    secondaryText = it.secondaryText,
                    searchLocationType = it.searchLocationType
                )
            }
}
