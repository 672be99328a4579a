/*
 * Declares a remote source of transport options between two named coordinates, taking a currency
 * code and emitting a single list of options once.
 */
package com.ixsatix.travel.enterprise.repository.transport

import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import com.ixsatix.travel.enterprise.model.PublicTransportEnterpriseModel


interface UberPublicTransportOptionsRemoteRepository {

    fun get(
        fromName: String,
        fromCoordinate: CoordinateEnterpriseModel,
        toName: String,
        toCoordinate: CoordinateEnterpriseModel,
        currencyCode: String
    ): Single<List<PublicTransportEnterpriseModel>>
}
