/*
 * Declares local storage for transport preferences, kept per region and globally. Reads wrap the
 * result in Optional so an absent preference need not be an error.
 */
package com.ixsatix.travel.enterprise.repository.transport

import io.reactivex.Completable
import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.TransportOptionFilterEnterpriseModel
import com.ixsatix.travel.enterprise.model.TransportRegionPreferenceEnterpriseModel

import java.util.Optional


interface TransportLocalDataStore {
    /**
     * Looks up a preference by region string.
     */
    fun getTransportPreference(region: String): Single<Optional<TransportRegionPreferenceEnterpriseModel>>

    fun saveTransportPreference(preference: TransportRegionPreferenceEnterpriseModel): Completable

    /**
     * Global preferences are saved as a filter list but read back as a region preference model.
     */
    fun getLastKnownGlobalPreferences(): Single<Optional<TransportRegionPreferenceEnterpriseModel>>

    fun saveTransportGlobalPreference(preferences: List<TransportOptionFilterEnterpriseModel>): Completable
}
