/*
 * Offers two ways to load SyneTor programs: an RxJava Single from RoadmapService and a suspending
 * call to a second service wrapped by getResult. Both paths convert responses with the same
 * LoyaltyProgramMapper.
 */
package loyalty

import com.ixsatix.travel.enterprise.model.syneTor.SyneTorModel
import com.ixsatix.travel.enterprise.repository.syneTor.SyneTorRemoteRepository
import com.ixsatix.travel.remote.EmburseService
import com.ixsatix.travel.remote.RoadmapService
import com.ixsatix.travel.remote.utils.getResult
import javax.inject.Inject
import loyalty.membership.mapping.LoyaltyProgramMapper
import io.reactivex.Single

class SyneTorRemoteRepositoryImpl @Inject constructor(
    private val roadmapService: RoadmapService,
    private val emburseService: EmburseService,
    private val mapper: LoyaltyProgramMapper
) : SyneTorRemoteRepository {

    override fun fetchSyneTor(): Single<List<SyneTorModel>> {
        return roadmapService.getSyneTor().map { mapper.map(it) }
    }

    override suspend fun getSyneTor(): Result<List<SyneTorModel>> {
        // getResult wraps the suspending call, and the map below converts the response it yields
        // into models.
        return getResult { emburseService.getSyneTor() }
            .map { response ->
                // A missing response body yields no programs
                if (response == null) emptyList() else mapper.map(response)
            }
    }
}
