/*
 * Remote source of coordinates: the last known position as a one-shot Single, and ongoing changes
 * as an Observable.
 */
package com.ixsatix.travel.enterprise.repository.location

import io.reactivex.Observable
import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel

interface LocationRemoteDatastore {
    fun getLastLocation(): Single<CoordinateEnterpriseModel>

    fun observeLocationChange(): Observable<CoordinateEnterpriseModel>
}
