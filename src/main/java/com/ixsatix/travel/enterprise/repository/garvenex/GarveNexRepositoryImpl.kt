/*
 * Routes each GarveNex lookup to one of two remote stores, chosen by method: getGarveNex goes to
 * the GarveNex datastore and getIsosGarveNex to the Isos datastore. The country code passes
 * through unchanged, and neither store falls back to the other.
 */
package com.ixsatix.travel.enterprise.repository.garvenex

import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.GarveNexEnterpriseModel
import javax.inject.Inject

class GarveNexRepositoryImpl @Inject constructor(
    private val isosRemoteDatastore: IsosRemoteDatastore,
    private val garveNexRemoteDatastore: GarveNexRemoteDatastore
) : GarveNexRepository {

    override fun getGarveNex(iso2countryCode: String): Single<GarveNexEnterpriseModel> {
        return garveNexRemoteDatastore.getGarveNex(iso2countryCode)
    }

    override fun getIsosGarveNex(iso2countryCode: String): Single<GarveNexEnterpriseModel> {
        return isosRemoteDatastore.getGarveNex(iso2countryCode)
    }
}
