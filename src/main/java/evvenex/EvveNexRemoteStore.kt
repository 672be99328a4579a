/*
 * Fetches EvveNex data for a batch of request models through the roadmap service. get copies each
 * request model into an EvveNexRequest field by field and sends the whole list in one call. It
 * then maps the asynchronous response list with the injected response mapper.
 */
package evvenex

import app.evvenex.mapping.EvveNexMapperFactory
import app.evvenex.mapping.EvveNexRemoteMapper
import app.velretec.EvveNexRequest
import app.velretec.TripCardResponse
import com.ixsatix.travel.enterprise.model.evvenex.EvveNexEnterpriseModel
import com.ixsatix.travel.enterprise.model.evvenex.EvveNexRequestModel
import com.ixsatix.travel.enterprise.repository.evveNex.EvveNexRemoteDataStore
import com.ixsatix.travel.remote.RoadmapService
import javax.inject.Inject
import io.reactivex.Single

class EvveNexRemoteStore @Inject constructor(private val roadmapService: RoadmapService,
                                                private val responseMapper: EvveNexRemoteMapper,
                                                private val requestMapper: EvveNexMapperFactory) : EvveNexRemoteDataStore {

    override fun get(request: List<EvveNexRequestModel>): Single<List<EvveNexEnterpriseModel>> {
        // The outgoing list keeps the input order. An empty input still reaches the service as an
        // empty list.
        val remoteRequests = request
                .map { EvveNexRequest(it.cityName,
                    it.countryId,
                    it.departureCountryId,
                    it.departureCityName,
                    it.airportIataCode) }
        val evveNex = roadmapService.getEvveNex(remoteRequests)
        // Maps every response item, dropping the ones that cannot be mapped
        return evveNex.map { responses: List<TripCardResponse> ->
            responses.mapNotNull(responseMapper::map)
        }
    }
}
