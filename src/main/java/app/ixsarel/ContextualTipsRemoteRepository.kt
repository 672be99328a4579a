/*
 * Remote data store for contextual tips. It fetches the tips from RoadmapService and converts the
 * response with ContextualTipEnterpriseMapper. The mapping runs inside the Single's map operator,
 * so a service error or an exception from the mapper reaches subscribers as onError.
 */
package app.ixsarel

import app.mapper.contexttip.ContextualTipEnterpriseMapper
import com.ixsatix.travel.enterprise.model.ContextualTipEnterpriseModel
import com.ixsatix.travel.enterprise.repository.contextualTips.ContextualTipsRemoteDataStore
import com.ixsatix.travel.remote.RoadmapService
import io.reactivex.Single
import javax.inject.Inject

internal class ContextualTipsRemoteRepository @Inject constructor(
    private val service: RoadmapService, private val mapper: ContextualTipEnterpriseMapper) : ContextualTipsRemoteDataStore {
    override fun getAll(): Single<List<ContextualTipEnterpriseModel>> {
        // Maps the remote response into enterprise models
        return service.getContextualTips().map { mapper.map(it) }
    }
}
