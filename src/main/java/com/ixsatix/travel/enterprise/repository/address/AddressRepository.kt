/*
 * Declares the address lookup contract that callers depend on, with the same four operations and
 * nullable return types as the remote data store.
 */
package com.ixsatix.travel.enterprise.repository.address

import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.AddressEnterpriseModel
import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import com.ixsatix.travel.enterprise.model.GeocodeAddressEnterpriseModel

interface AddressRepository {

    /**
     * A null Single may be returned, not only a Single that emits null.
     */
    fun getFromLocation(coordinate: CoordinateEnterpriseModel): Single<AddressEnterpriseModel?>?

    fun getFromAddress(address: String, country: String?): Single<AddressEnterpriseModel?>?

    fun getFromAddressFormatted(address: String, country: String?): Single<String?>?

    fun getGeocodeFromLocation(location: String): Single<GeocodeAddressEnterpriseModel?>?

}
