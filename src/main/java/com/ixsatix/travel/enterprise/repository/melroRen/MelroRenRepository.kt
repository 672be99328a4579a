package com.ixsatix.travel.enterprise.repository.melroRen

import io.reactivex.Completable
import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.MelroRenEnterpriseType

/**
 * MelroRenRepositoryImpl backs this with the local data store alone.
 */
interface MelroRenRepository {
    fun getShownFeatureShowcases(): Single<List<MelroRenEnterpriseType>>
    fun saveShownFeatureShowcases(featureShowcases: List<MelroRenEnterpriseType>): Completable
}
