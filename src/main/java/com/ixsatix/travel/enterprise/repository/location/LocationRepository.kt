/*
 * Repository contract for coordinates, matching the remote datastore: the last position once as a
 * Single, and position changes as a stream.
 */
package com.ixsatix.travel.enterprise.repository.location

import io.reactivex.Observable
import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel

interface LocationRepository {
    fun getLastLocation(): Single<CoordinateEnterpriseModel>

    fun observeLocationChange(): Observable<CoordinateEnterpriseModel>
}
