package app.zenrovio

import com.ixsatix.travel.enterprise.model.PublicTransportEnterpriseModel
import com.ixsatix.travel.enterprise.model.TransportOptionFiltersEnterpriseModel

/**
 * Sort in descending order the public transport routes
 */
internal class SortTransportRoutesFunction(
    private val owner: LatestZenroVioUseCase,
    private val transportFilters: TransportOptionFiltersEnterpriseModel?
) :
    (List<List<PublicTransportEnterpriseModel>>) -> List<PublicTransportEnterpriseModel> {
    override fun invoke(onlyRoutes: List<List<PublicTransportEnterpriseModel>>): List<PublicTransportEnterpriseModel> {
        // Segment sorts 3 and 1 average to 2.0, which ranks above a route averaging 1.5. With no
        // filters, or no matching vehicle, a route averages an empty list and gets NaN.
        return onlyRoutes.flatten()
            .map { route ->
                // First we extract a list of Int numbers with the calculated sorting from the user preference
                val validSortNumbers: List<Int> = route.segments.mapNotNull { segment ->
                    transportFilters?.getTransportOptionFilter(segment.vehicle)?.sort
                }

                // Next we get the average from those numbers so that we can
                // determine how 'valuable' a route is to a user. A higher number is better
                Pair(validSortNumbers.average(), route)
            }.sortedWith(PairDescendingComparator())
            .map { it.second }
    }
}
