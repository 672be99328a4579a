/*
 * Declares the EvveNex repository, where one call maps a list of requests to a Single list of
 * results.
 */
package com.ixsatix.travel.enterprise.repository.evveNex

import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.evvenex.EvveNexEnterpriseModel
import com.ixsatix.travel.enterprise.model.evvenex.EvveNexRequestModel

interface EvveNexRepository {
    fun get(requests: List<EvveNexRequestModel>): Single<List<EvveNexEnterpriseModel>>
}
