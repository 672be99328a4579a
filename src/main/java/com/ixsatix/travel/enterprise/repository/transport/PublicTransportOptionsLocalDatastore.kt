/*
 * Declares local storage for public transport options between two coordinates. save records a
 * route's names, coordinates, currency code and option list, and get reads options back.
 */
package com.ixsatix.travel.enterprise.repository.transport

import io.reactivex.Completable
import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import com.ixsatix.travel.enterprise.model.PublicTransportEnterpriseModel
import com.ixsatix.travel.enterprise.model.TransportOptionFiltersEnterpriseModel


interface PublicTransportOptionsLocalDatastore {

    /**
     * filters is nullable. Lookup takes only the two coordinates and the filters, not the names or
     * currency code.
     */
    fun get(
        fromCoordinate: CoordinateEnterpriseModel,
        toCoordinate: CoordinateEnterpriseModel,
        filters: TransportOptionFiltersEnterpriseModel?
    ): Single<List<PublicTransportEnterpriseModel>>

    /**
     * Completes without a value, so callers only learn whether the write finished or failed.
     */
    fun save(
        fromName: String,
        fromCoordinate: CoordinateEnterpriseModel,
        toName: String,
        toCoordinate: CoordinateEnterpriseModel,
        currencyCode: String,
        transportOptions: List<PublicTransportEnterpriseModel>
    ): Completable
}
