/*
 * Fetches the last known transport routes between two coordinates and sorts them by the user's
 * regional transport preferences. An instance works as a function from an optional preference to a
 * Single of routes. The same filters built from the preference go both to the repository query and
 * to RouteSortingMapper, so the fetch and the ordering follow the same preferences. The secondary
 * constructor takes the repository from GetLastKnownZenroVioUseCase, while the coordinates and
 * currency are given per call site.
 */
package app.zenrovio

import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import com.ixsatix.travel.enterprise.model.PublicTransportEnterpriseModel
import com.ixsatix.travel.enterprise.model.TransportOptionFiltersEnterpriseModel
import com.ixsatix.travel.enterprise.model.TransportRegionPreferenceEnterpriseModel
import com.ixsatix.travel.enterprise.repository.transport.PublicTransportOptionsRepository
import io.reactivex.Single
import java.util.Optional

class TransportOptionsLookup(
    private val transportRepository: PublicTransportOptionsRepository,
    private val fromCoordinate: CoordinateEnterpriseModel,
    private val toCoordinate: CoordinateEnterpriseModel,
    private val currencyCode: String
) : (Optional<TransportRegionPreferenceEnterpriseModel>) -> Single<List<PublicTransportEnterpriseModel>> {

    /** The lookup of one suggestion's routes for GetLastKnownZenroVioUseCase. */
    constructor(owner: GetLastKnownZenroVioUseCase, from: CoordinateEnterpriseModel, to: CoordinateEnterpriseModel, currency: String) : this(owner.transportRepository, from, to, currency)

    override fun invoke(input: Optional<TransportRegionPreferenceEnterpriseModel>): Single<List<PublicTransportEnterpriseModel>> = mapAndFlatMap(input)

    fun mapAndFlatMap(input: Optional<TransportRegionPreferenceEnterpriseModel>): Single<List<PublicTransportEnterpriseModel>> {
        // An absent preference gives null filters. The repository then gets no filters, and
        // RouteSortingMapper scores every route NaN, so the sort cannot tell any two routes apart.
        val transportOptionFilters = if (input.isPresent) {
            val preference = input.get()
            TransportOptionFiltersEnterpriseModel(preference.transportPreferences)
        } else {
            null
        }

        // Unlike TransportSuggestionMapper, this passes literal empty strings where that mapper
        // passes the from and to titles.
        return transportRepository.getLastKnown(
            "",
            fromCoordinate,
            "",
            toCoordinate,
            currencyCode,
            transportOptionFilters
        ).map(RouteSortingMapper(transportOptionFilters)::map)
    }
}
