/*
 * Orders routes by the sort values of the filters that match each segment's vehicle, and returns
 * just the routes.
 */
package app.zenrovio

import com.ixsatix.travel.enterprise.model.PublicTransportEnterpriseModel
import com.ixsatix.travel.enterprise.model.TransportOptionFiltersEnterpriseModel

class RouteSortingMapper(
    private val filters: TransportOptionFiltersEnterpriseModel?
) {
    fun map(input: List<PublicTransportEnterpriseModel>): List<PublicTransportEnterpriseModel> {
        return input
            .map { model ->
                val filteredTypesMap = model.segments.mapNotNull { segment ->
                    filters
                        ?.getTransportOptionFilter(segment.vehicle)
                        ?.sort
                }
                // Each route is scored by the average sort value of its segments that have a
                // matching filter. Example: segments with sorts 2 and 4 plus one unmatched segment
                // score 3.0. With no matches, or null filters, the list is empty and average()
                // gives NaN.
                filteredTypesMap.average() to model
            }
            .sortedWith(PairDescendingComparator())
            .map(Pair<Double, PublicTransportEnterpriseModel>::second)
    }
}
