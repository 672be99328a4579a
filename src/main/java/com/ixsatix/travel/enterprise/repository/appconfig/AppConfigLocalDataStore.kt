package com.ixsatix.travel.enterprise.repository.appconfig

import com.ixsatix.travel.enterprise.model.AppConfigEnterpriseModel
import ws.b
import ws.y_2

/**
 * @namespace com.ixsatix.travel.enterprise.repository.appconfig
 */
interface AppConfigLocalDataStore {

    /**
     * Unlike getByVersion, get may return no wrapper at all, not just a null config.
     */
    fun get(): y_2<AppConfigEnterpriseModel?>?

    fun getInMemory(): AppConfigEnterpriseModel?

    fun getByVersion(version: Int): y_2<AppConfigEnterpriseModel?>

    fun save(config: AppConfigEnterpriseModel?): b

}
