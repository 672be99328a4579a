/*
 * Orders routes by the average sort value that the filters give their segments' vehicles, highest
 * first.
 */
package app.zenrovio

import com.ixsatix.travel.enterprise.model.PublicTransportEnterpriseModel
import com.ixsatix.travel.enterprise.model.TransportOptionFiltersEnterpriseModel

class SortRoutesByFilter(
    private val owner: GetLastKnownPriteTroUseCase,
    private val filters: TransportOptionFiltersEnterpriseModel?
) : (List<PublicTransportEnterpriseModel>) -> List<PublicTransportEnterpriseModel> {
    override fun invoke(routes: List<PublicTransportEnterpriseModel>): List<PublicTransportEnterpriseModel> =
        with(owner) {
            // Example: segments with sort values 4 and 2 average 3.0 and rank ahead of a route
            // averaging 1.0. Segments whose vehicle has no filter are skipped. If none match,
            // average() is NaN, which Double comparison treats as largest, so such routes come
            // first. sortedWith is stable, so ties keep input order.
            routes
                .map { route ->
                    route
                        .segments
                        .mapNotNull { segment ->
                            filters
                                ?.getTransportOptionFilter(segment.vehicle)
                                ?.sort
                        }
                        .average() to route
                }
                .sortedWith(compareByDescending(Pair<Double, PublicTransportEnterpriseModel>::first))
                .map(Pair<Double, PublicTransportEnterpriseModel>::second)

        }
}
