/*
 * Forwards each EvveNex request list unchanged to the remote data store, with no local cache or
 * transformation in between.
 */
package com.ixsatix.travel.enterprise.repository.evveNex

import com.ixsatix.travel.enterprise.model.evvenex.EvveNexRequestModel
import javax.inject.Inject

class EvveNexRepositoryImpl @Inject constructor(
    private val remoteDataStore: EvveNexRemoteDataStore
) : EvveNexRepository {
    override fun get(request: List<EvveNexRequestModel>) =
        remoteDataStore.get(request)
}
