package com.ixsatix.travel.enterprise.repository.location

import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import javax.inject.Inject
import ws.p_2
import ws.y_2

/**
 * Pure pass-through with no caching or local fallback, so every call reaches the remote datastore.
 */
class LocationRepositoryImpl @Inject constructor(
    private val remoteDateStore: LocationRemoteDatastore
) : LocationRepository {

    override fun getLastLocation(): y_2<CoordinateEnterpriseModel> {
        return remoteDateStore.getLastLocation()
    }

    override fun observeLocationChange(): p_2<CoordinateEnterpriseModel> {
        return remoteDateStore.observeLocationChange()
    }
}
