/*
 * Declares the remote source for address lookups: a coordinate to an address, free text with an
 * optional country to an address or a formatted string, and a location string to a geocode result.
 */
package com.ixsatix.travel.enterprise.repository.address

import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.AddressEnterpriseModel
import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import com.ixsatix.travel.enterprise.model.GeocodeAddressEnterpriseModel

interface AddressRemoteDataStore {

    /**
     * Both the Single and the value it emits are nullable, so callers must check each for null.
     */
    fun getFromLocation(coordinate: CoordinateEnterpriseModel): Single<AddressEnterpriseModel?>?

    fun getFromAddress(address: String, country: String?): Single<AddressEnterpriseModel?>?

    fun getFromAddressFormatted(address: String, country: String?): Single<String?>?

    fun getGeocodeFromLocation(location: String): Single<GeocodeAddressEnterpriseModel?>?

}
