/*
 * Implements the address repository by forwarding each call unchanged to the injected remote data
 * store, with no caching, mapping or error handling. Null Singles, null values and errors from the
 * store therefore reach callers exactly as the store produces them.
 */
package com.ixsatix.travel.enterprise.repository.address

import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.AddressEnterpriseModel
import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import com.ixsatix.travel.enterprise.model.GeocodeAddressEnterpriseModel
import javax.inject.Inject

/**
 * The injected data store is the only state held.
 */
class AddressRepositoryImpl @Inject constructor(
    private val remoteDataStore: AddressRemoteDataStore
) : AddressRepository {

    /**
     * The country may be null and is passed through without a default.
     */
    override fun getFromAddress(
        address: String,
        country: String?
    ): Single<AddressEnterpriseModel?>? =
        remoteDataStore.getFromAddress(address, country)

    override fun getFromLocation(coordinate: CoordinateEnterpriseModel): Single<AddressEnterpriseModel?>? =
        remoteDataStore.getFromLocation(coordinate)

    override fun getFromAddressFormatted(
        address: String,
        country: String?
    ): Single<String?>? =
        remoteDataStore.getFromAddressFormatted(address, country)

    /**
     * The location string is forwarded as is, with no parsing or validation.
     */
    override fun getGeocodeFromLocation(location: String): Single<GeocodeAddressEnterpriseModel?>? =
        remoteDataStore.getGeocodeFromLocation(location)

}
