/*
 * Declares local persistence of which feature showcases, as MelroRenEnterpriseType values, have
 * been shown: read that list or save it.
 */
package com.ixsatix.travel.enterprise.repository.melroRen

import io.reactivex.Completable
import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.MelroRenEnterpriseType

interface MelroRenLocalDataStore {
    fun getShownFeatureShowcases(): Single<List<MelroRenEnterpriseType>>
    fun saveShownFeatureShowcases(featureShowcases: List<MelroRenEnterpriseType>): Completable
}
