package com.ixsatix.travel.enterprise.repository.location

import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import ws.p_2
import ws.y_2

/**
 * Remote source of device coordinates; LocationRepositoryImpl forwards both calls here unchanged.
 */
interface LocationRemoteDatastore {
    fun getLastLocation(): y_2<CoordinateEnterpriseModel>

    fun observeLocationChange(): p_2<CoordinateEnterpriseModel>
}
