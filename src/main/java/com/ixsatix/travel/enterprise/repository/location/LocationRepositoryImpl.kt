/*
 * Implements the location repository by passing both calls straight to the injected remote
 * datastore. It adds no caching, mapping or scheduling, so errors and threading come from the
 * datastore.
 */
package com.ixsatix.travel.enterprise.repository.location

import io.reactivex.Observable
import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import javax.inject.Inject

class LocationRepositoryImpl @Inject constructor(
    private val remoteDateStore: LocationRemoteDatastore
) : LocationRepository {

    override fun getLastLocation(): Single<CoordinateEnterpriseModel> {
        return remoteDateStore.getLastLocation()
    }

    override fun observeLocationChange(): Observable<CoordinateEnterpriseModel> {
        return remoteDateStore.observeLocationChange()
    }
}
