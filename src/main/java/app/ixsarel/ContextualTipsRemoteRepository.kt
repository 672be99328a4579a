package app.ixsarel

import app.mapper.contexttip.ContextualTipEnterpriseMapper
import com.ixsatix.travel.enterprise.model.ContextualTipEnterpriseModel
import com.ixsatix.travel.enterprise.repository.contextualTips.ContextualTipsRemoteDataStore
import com.ixsatix.travel.remote.RoadmapService
import lt.k_2
import ws.y_2
import javax.inject.Inject

/**
 * Remote datastore for contextual tips backed by RoadmapService; each response is converted by
 * ContextualTipEnterpriseMapper.
 */
internal class ContextualTipsRemoteRepository @Inject constructor(
    private val service: RoadmapService, private val mapper: ContextualTipEnterpriseMapper) : ContextualTipsRemoteDataStore {
    override fun getAll(): y_2<List<ContextualTipEnterpriseModel>> {
        // Maps the remote response into enterprise models
        return k_2(service.getContextualTips()) { mapper.map(it) }
    }
}
