package com.ixsatix.travel.enterprise.repository.syneTor

import com.ixsatix.travel.enterprise.model.syneTor.SyneTorModel
import ws.y_2

/**
 * Offers the program list two ways: as y_2 and as a suspend call returning Result.
 */
interface SyneTorRemoteRepository {
    fun fetchSyneTor(): y_2<List<SyneTorModel>>
    suspend fun getSyneTor(): Result<List<SyneTorModel>>
}
