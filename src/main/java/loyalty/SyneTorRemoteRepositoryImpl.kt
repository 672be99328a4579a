package loyalty

import com.ixsatix.travel.enterprise.model.syneTor.SyneTorModel
import com.ixsatix.travel.enterprise.repository.syneTor.SyneTorRemoteRepository
import com.ixsatix.travel.remote.EmburseService
import com.ixsatix.travel.remote.RoadmapService
import com.ixsatix.travel.remote.utils.getResult
import javax.inject.Inject
import loyaltymapper.LoyaltyProgramMapper
import lt.k_2
import ws.y_2

class SyneTorRemoteRepositoryImpl @Inject constructor(
    private val roadmapService: RoadmapService,
    private val emburseService: EmburseService,
    private val mapper: LoyaltyProgramMapper
) : SyneTorRemoteRepository {

    /**
     * This reads the programs from RoadmapService; the suspend variant below reads them from
     * EmburseService.
     */
    override fun fetchSyneTor(): y_2<List<SyneTorModel>> {
        return k_2(roadmapService.getSyneTor()) { mapper.map(it) }
    }

    /**
     * Failures stay inside the Result, because map only transforms a successful response.
     */
    override suspend fun getSyneTor(): Result<List<SyneTorModel>> {
        return getResult { emburseService.getSyneTor() }
            .map { response ->
                // A missing response body yields no programs
                if (response == null) emptyList() else mapper.map(response)
            }
    }
}
