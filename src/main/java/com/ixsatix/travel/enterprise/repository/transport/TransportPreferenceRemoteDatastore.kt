package com.ixsatix.travel.enterprise.repository.transport

import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import com.ixsatix.travel.enterprise.model.TransportRegionPreferenceEnterpriseModel

import java.util.Optional

import ws.Single

interface TransportPreferenceRemoteDatastore {

    /**
     * Declared as operator get so callers can write datastore[coordinate]. A null coordinate is
     * accepted.
     */
    operator fun get(coordinate: CoordinateEnterpriseModel?): Single<Optional<TransportRegionPreferenceEnterpriseModel>>
}
