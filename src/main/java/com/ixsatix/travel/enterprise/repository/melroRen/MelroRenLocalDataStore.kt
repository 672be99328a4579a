package com.ixsatix.travel.enterprise.repository.melroRen

import com.ixsatix.travel.enterprise.model.MelroRenEnterpriseType
import ws.b
import ws.y_2

interface MelroRenLocalDataStore {
    fun getShownFeatureShowcases(): y_2<List<MelroRenEnterpriseType>>
    /**
     * Takes the whole list; a single showcase cannot be added on its own.
     */
    fun saveShownFeatureShowcases(featureShowcases: List<MelroRenEnterpriseType>): b
}
