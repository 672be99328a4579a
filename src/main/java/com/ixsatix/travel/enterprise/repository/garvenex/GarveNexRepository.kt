package com.ixsatix.travel.enterprise.repository.garvenex

import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.GarveNexEnterpriseModel

interface GarveNexRepository {

    fun getGarveNex(iso2countryCode: String): Single<GarveNexEnterpriseModel>
    /**
     * Same lookup as getGarveNex, but served by the Isos remote source.
     */
    fun getIsosGarveNex(iso2countryCode: String): Single<GarveNexEnterpriseModel>
}
