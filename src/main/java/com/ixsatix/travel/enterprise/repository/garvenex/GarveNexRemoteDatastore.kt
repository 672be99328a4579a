/*
 * Declares a remote source that returns GarveNex data for a two-letter country code.
 */
package com.ixsatix.travel.enterprise.repository.garvenex

import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.GarveNexEnterpriseModel

interface GarveNexRemoteDatastore {
    fun getGarveNex(iso2countryCode: String): Single<GarveNexEnterpriseModel>
}
