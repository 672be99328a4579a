/*
 * Declares a remote source that takes a batch of EvveNex requests and emits their results as one
 * Single list.
 */
package com.ixsatix.travel.enterprise.repository.evveNex

import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.evvenex.EvveNexEnterpriseModel
import com.ixsatix.travel.enterprise.model.evvenex.EvveNexRequestModel

interface EvveNexRemoteDataStore {
    fun get(requests: List<EvveNexRequestModel>): Single<List<EvveNexEnterpriseModel>>
}
