package com.ixsatix.travel.enterprise.repository.garvenex

import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.GarveNexEnterpriseModel

/**
 * Alternative advice source with the same signature as GarveNexRemoteDatastore.
 */
interface IsosRemoteDatastore {
    fun getGarveNex(iso2countryCode: String): Single<GarveNexEnterpriseModel>
}
