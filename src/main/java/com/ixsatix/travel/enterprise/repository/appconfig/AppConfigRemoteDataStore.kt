package com.ixsatix.travel.enterprise.repository.appconfig

import com.ixsatix.travel.enterprise.model.AppConfigEnterpriseModel
import ws.y_2

/**
 * @namespace com.ixsatix.travel.enterprise.repository.appconfig
 */
interface AppConfigRemoteDataStore {

    /**
     * The wrapper is never null here, but its config may be.
     */
    fun get(): y_2<AppConfigEnterpriseModel?>
}
