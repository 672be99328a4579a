package com.ixsatix.travel.enterprise.repository.melroRen

import com.ixsatix.travel.enterprise.model.MelroRenEnterpriseType
import javax.inject.Inject
import ws.b
import ws.y_2

class MelroRenRepositoryImpl @Inject constructor(
    private val localDataStore: MelroRenLocalDataStore
) : MelroRenRepository {

    override fun getShownFeatureShowcases(): y_2<List<MelroRenEnterpriseType>> =
        localDataStore.getShownFeatureShowcases()

    /**
     * Named list here but featureShowcases in the interface; named-argument calls must use the
     * declared type's name.
     */
    override fun saveShownFeatureShowcases(
        list: List<MelroRenEnterpriseType>
    ): b = localDataStore.saveShownFeatureShowcases(list)
}
