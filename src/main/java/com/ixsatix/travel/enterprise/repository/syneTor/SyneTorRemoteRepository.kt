package com.ixsatix.travel.enterprise.repository.syneTor

import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.syneTor.SyneTorModel

/**
 * Offers the program list two ways: as Single and as a suspend call returning Result.
 */
interface SyneTorRemoteRepository {
    fun fetchSyneTor(): Single<List<SyneTorModel>>
    suspend fun getSyneTor(): Result<List<SyneTorModel>>
}
