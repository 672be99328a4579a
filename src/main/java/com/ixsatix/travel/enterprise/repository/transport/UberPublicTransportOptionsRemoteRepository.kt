package com.ixsatix.travel.enterprise.repository.transport

import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import com.ixsatix.travel.enterprise.model.PublicTransportEnterpriseModel

import ws.Single

/**
 * Options come with the currency code requested by the caller.
 */
interface UberPublicTransportOptionsRemoteRepository {

    fun get(
        fromName: String,
        fromCoordinate: CoordinateEnterpriseModel,
        toName: String,
        toCoordinate: CoordinateEnterpriseModel,
        currencyCode: String
    ): Single<List<PublicTransportEnterpriseModel>>
}
