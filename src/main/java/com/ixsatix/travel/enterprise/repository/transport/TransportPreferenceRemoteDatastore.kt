/*
 * Declares a remote lookup, called with indexing syntax, that resolves transport preferences for a
 * coordinate that may be null, returning an Optional once.
 */
package com.ixsatix.travel.enterprise.repository.transport

import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import com.ixsatix.travel.enterprise.model.TransportRegionPreferenceEnterpriseModel

import java.util.Optional


interface TransportPreferenceRemoteDatastore {

    operator fun get(coordinate: CoordinateEnterpriseModel?): Single<Optional<TransportRegionPreferenceEnterpriseModel>>
}
