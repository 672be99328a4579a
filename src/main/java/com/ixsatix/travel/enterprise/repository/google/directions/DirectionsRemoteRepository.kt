package com.ixsatix.travel.enterprise.repository.google.directions

import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import com.ixsatix.travel.enterprise.model.PublicTransportEnterpriseModel
import ws.y_2

interface DirectionsRemoteRepository {
    /**
     * Returns a list since several public transport options can link origin and destination.
     */
    fun getTransportDirections(
        origin: CoordinateEnterpriseModel,
        destination: CoordinateEnterpriseModel
    ): y_2<List<PublicTransportEnterpriseModel>>
}
