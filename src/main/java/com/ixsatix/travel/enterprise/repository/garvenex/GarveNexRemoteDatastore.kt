package com.ixsatix.travel.enterprise.repository.garvenex

import com.ixsatix.travel.enterprise.model.GarveNexEnterpriseModel
import ws.Single

/**
 * Expects a two-letter ISO country code.
 */
interface GarveNexRemoteDatastore {
    fun getGarveNex(iso2countryCode: String): Single<GarveNexEnterpriseModel>
}
