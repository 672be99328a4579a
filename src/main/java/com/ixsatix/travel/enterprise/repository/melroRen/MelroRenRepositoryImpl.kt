/*
 * Implements MelroRenRepository by passing both calls unchanged to the local data store.
 */
package com.ixsatix.travel.enterprise.repository.melroRen

import io.reactivex.Completable
import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.MelroRenEnterpriseType
import javax.inject.Inject

class MelroRenRepositoryImpl @Inject constructor(
    private val localDataStore: MelroRenLocalDataStore
) : MelroRenRepository {

    override fun getShownFeatureShowcases(): Single<List<MelroRenEnterpriseType>> =
        localDataStore.getShownFeatureShowcases()

    /**
     * The parameter is named list, not featureShowcases; Kotlin callers that use named arguments
     * through the interface type must still use the interface's name.
     */
    override fun saveShownFeatureShowcases(
        list: List<MelroRenEnterpriseType>
    ): Completable = localDataStore.saveShownFeatureShowcases(list)
}
