package com.ixsatix.travel.enterprise.repository.contextualTips

import com.ixsatix.travel.enterprise.model.ContextualTipEnterpriseModel
import ws.Single

/**
 * The remote source only returns the full tip list, with no filtering.
 */
interface ContextualTipsRemoteDataStore {
    fun getAll(): Single<List<ContextualTipEnterpriseModel>>
}
