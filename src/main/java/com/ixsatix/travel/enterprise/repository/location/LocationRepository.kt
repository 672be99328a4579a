package com.ixsatix.travel.enterprise.repository.location

import com.ixsatix.travel.enterprise.model.CoordinateEnterpriseModel
import ws.p_2
import ws.y_2

/**
 * Location access for callers; the shown implementation only forwards to the remote datastore.
 */
interface LocationRepository {
    fun getLastLocation(): y_2<CoordinateEnterpriseModel>

    fun observeLocationChange(): p_2<CoordinateEnterpriseModel>
}
