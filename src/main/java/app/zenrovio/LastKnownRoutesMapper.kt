/*
 * Given optional region preferences, fetches last-known routes between two coordinates in the
 * given currency and orders them with SortRoutesByFilter.
 */
package app.zenrovio

import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import com.ixsatix.travel.enterprise.model.PublicTransportEnterpriseModel
import com.ixsatix.travel.enterprise.model.TransportOptionFiltersEnterpriseModel
import com.ixsatix.travel.enterprise.model.TransportRegionPreferenceEnterpriseModel
import io.reactivex.Single
import java.util.Optional

class LastKnownRoutesMapper(
    private val owner: GetLastKnownPriteTroUseCase,
    private val from: CoordinateEnterpriseModel,
    private val to: CoordinateEnterpriseModel,
    private val currency: String
) : (Optional<TransportRegionPreferenceEnterpriseModel>) -> Single<List<PublicTransportEnterpriseModel>> {
    override fun invoke(
        preferences: Optional<TransportRegionPreferenceEnterpriseModel>
    ): Single<List<PublicTransportEnterpriseModel>> = with(owner) {
        // Absent preferences give null filters, which go both to the repository and to the sorter.
        // With null filters every route gets the same sort key, so the repository's order is kept.
        val filters = if (preferences.isPresent) {
            TransportOptionFiltersEnterpriseModel(
                preferences.get().transportPreferences
            )
        } else {
            null
        }
        // Errors from the repository are not handled here and reach the caller.
        transportRepository
            .getLastKnown(
                "",
                from,
                "",
                to,
                currency,
                filters
            )
            .map(SortRoutesByFilter(this, filters))
    }

}
