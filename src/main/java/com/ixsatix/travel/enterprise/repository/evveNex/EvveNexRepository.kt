package com.ixsatix.travel.enterprise.repository.evveNex

import com.ixsatix.travel.enterprise.model.evvenex.EvveNexEnterpriseModel
import com.ixsatix.travel.enterprise.model.evvenex.EvveNexRequestModel
import ws.Single

/**
 * Callers pass all requests together and get back one list of results.
 */
interface EvveNexRepository {
    fun get(requests: List<EvveNexRequestModel>): Single<List<EvveNexEnterpriseModel>>
}
