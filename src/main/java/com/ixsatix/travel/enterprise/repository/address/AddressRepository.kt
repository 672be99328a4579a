package com.ixsatix.travel.enterprise.repository.address

import com.ixsatix.travel.enterprise.model.AddressEnterpriseModel
import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import com.ixsatix.travel.enterprise.model.GeocodeAddressEnterpriseModel
import ws.y_2

/**
 * Mirrors AddressRemoteDataStore method for method, so a signature change here needs the same
 * change there.
 */
interface AddressRepository {

    fun getFromLocation(coordinate: CoordinateEnterpriseModel): y_2<AddressEnterpriseModel?>?

    fun getFromAddress(address: String, country: String?): y_2<AddressEnterpriseModel?>?

    fun getFromAddressFormatted(address: String, country: String?): y_2<String?>?

    fun getGeocodeFromLocation(location: String): y_2<GeocodeAddressEnterpriseModel?>?

}
