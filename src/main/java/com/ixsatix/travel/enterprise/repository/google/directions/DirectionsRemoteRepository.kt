/*
 * Declares a remote query for public transport directions between two coordinates, which returns a
 * list of transport options.
 */
package com.ixsatix.travel.enterprise.repository.google.directions

import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import com.ixsatix.travel.enterprise.model.PublicTransportEnterpriseModel

interface DirectionsRemoteRepository {
    fun getTransportDirections(
        origin: CoordinateEnterpriseModel,
        destination: CoordinateEnterpriseModel
    ): Single<List<PublicTransportEnterpriseModel>>
}
