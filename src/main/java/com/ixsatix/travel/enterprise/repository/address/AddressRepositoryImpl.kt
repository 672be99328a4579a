package com.ixsatix.travel.enterprise.repository.address

import com.ixsatix.travel.enterprise.model.AddressEnterpriseModel
import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import com.ixsatix.travel.enterprise.model.GeocodeAddressEnterpriseModel
import javax.inject.Inject
import ws.y_2

/**
 * Every call is forwarded unchanged to the remote store with no caching or mapping, so a null
 * wrapper from the store reaches callers as null.
 */
class AddressRepositoryImpl @Inject constructor(
    private val remoteDataStore: AddressRemoteDataStore
) : AddressRepository {

    override fun getFromAddress(
        address: String,
        country: String?
    ): y_2<AddressEnterpriseModel?>? =
        remoteDataStore.getFromAddress(address, country)

    override fun getFromLocation(coordinate: CoordinateEnterpriseModel): y_2<AddressEnterpriseModel?>? =
        remoteDataStore.getFromLocation(coordinate)

    override fun getFromAddressFormatted(
        address: String,
        country: String?
    ): y_2<String?>? =
        remoteDataStore.getFromAddressFormatted(address, country)

    override fun getGeocodeFromLocation(location: String): y_2<GeocodeAddressEnterpriseModel?>? =
        remoteDataStore.getGeocodeFromLocation(location)

}
