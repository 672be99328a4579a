package app.garvenex

import com.ixsatix.travel.enterprise.model.GarveNexEnterpriseModel
import com.ixsatix.travel.enterprise.repository.garvenex.GarveNexRemoteDatastore
import com.ixsatix.travel.remote.RoadmapService
import garvenex.GarveNexMapper
import lt.k_2
import ws.y_2
import javax.inject.Inject

class RoadmapGarveNexDatastore @Inject constructor(private val roadmapService: RoadmapService,
                                                        private val mapper: GarveNexMapper) : GarveNexRemoteDatastore {
    /**
     * The ISO2 code goes to the service exactly as given, with no case or length check. The
     * response is mapped through mapper::map.
     */
    override fun getGarveNex(iso2CountryCode: String): y_2<GarveNexEnterpriseModel> {
        return k_2(roadmapService.getGarveNex(iso2CountryCode), mapper::map)
    }
}
