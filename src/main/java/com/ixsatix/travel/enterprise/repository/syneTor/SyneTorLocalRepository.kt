package com.ixsatix.travel.enterprise.repository.syneTor

import com.ixsatix.travel.enterprise.model.syneTor.LoyaltyProgramCategoryType
import com.ixsatix.travel.enterprise.model.syneTor.SyneTorModel
import ws.b
import ws.y_2

interface SyneTorLocalRepository {
    fun saveSyneTor(programs: List<SyneTorModel>): b
    fun getSyneTor(): y_2<List<SyneTorModel>>
    /**
     * The only suspend call here; failures come back inside Result instead of being thrown.
     */
    suspend fun updateSyneTor(programs: List<SyneTorModel>): Result<Unit>
    fun deleteSyneTor(): b
    /**
     * Returns a single program model for the given category, not a list.
     */
    fun getCategorySyneTor(category: LoyaltyProgramCategoryType): y_2<SyneTorModel>
}
