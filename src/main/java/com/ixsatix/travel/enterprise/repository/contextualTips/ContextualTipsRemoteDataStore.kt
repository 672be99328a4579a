/*
 * Declares a remote source that emits every contextual tip in one Single list.
 */
package com.ixsatix.travel.enterprise.repository.contextualTips

import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.ContextualTipEnterpriseModel

interface ContextualTipsRemoteDataStore {
    fun getAll(): Single<List<ContextualTipEnterpriseModel>>
}
