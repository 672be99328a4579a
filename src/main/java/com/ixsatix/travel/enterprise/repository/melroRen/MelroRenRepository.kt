package com.ixsatix.travel.enterprise.repository.melroRen

import com.ixsatix.travel.enterprise.model.MelroRenEnterpriseType
import ws.b
import ws.y_2

/**
 * MelroRenRepositoryImpl backs this with the local data store alone.
 */
interface MelroRenRepository {
    fun getShownFeatureShowcases(): y_2<List<MelroRenEnterpriseType>>
    fun saveShownFeatureShowcases(featureShowcases: List<MelroRenEnterpriseType>): b
}
