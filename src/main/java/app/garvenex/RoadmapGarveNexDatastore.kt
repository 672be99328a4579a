/*
 * Fetches the GarveNex data for the given country code from the remote service and maps the
 * response with GarveNexMapper. Service errors reach the subscriber through the Single unchanged.
 */
package app.garvenex

import com.ixsatix.travel.enterprise.model.GarveNexEnterpriseModel
import com.ixsatix.travel.enterprise.repository.garvenex.GarveNexRemoteDatastore
import com.ixsatix.travel.remote.RoadmapService
import garvenex.GarveNexMapper
import io.reactivex.Single
import javax.inject.Inject

class RoadmapGarveNexDatastore @Inject constructor(private val roadmapService: RoadmapService,
                                                        private val mapper: GarveNexMapper) : GarveNexRemoteDatastore {
    override fun getGarveNex(iso2CountryCode: String): Single<GarveNexEnterpriseModel> {
        return roadmapService.getGarveNex(iso2CountryCode).map(mapper::map)
    }
}
