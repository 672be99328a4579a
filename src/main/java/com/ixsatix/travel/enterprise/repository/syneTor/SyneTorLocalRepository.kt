/*
 * Local store for SyneTor models with Rx save, read, delete and per-category lookup. updateSyneTor
 * is a suspend call that reports its outcome as a Result, so callers need a coroutine for it.
 */
package com.ixsatix.travel.enterprise.repository.syneTor

import io.reactivex.Completable
import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.syneTor.LoyaltyProgramCategoryType
import com.ixsatix.travel.enterprise.model.syneTor.SyneTorModel

interface SyneTorLocalRepository {
    fun saveSyneTor(programs: List<SyneTorModel>): Completable
    fun getSyneTor(): Single<List<SyneTorModel>>
    suspend fun updateSyneTor(programs: List<SyneTorModel>): Result<Unit>
    fun deleteSyneTor(): Completable
    fun getCategorySyneTor(category: LoyaltyProgramCategoryType): Single<SyneTorModel>
}
