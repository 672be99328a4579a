/*
 * Declares the remote fetch of app configuration as a Single whose emitted value may be null.
 */
package com.ixsatix.travel.enterprise.repository.appconfig

import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.AppConfigEnterpriseModel

/**
 * @namespace com.ixsatix.travel.enterprise.repository.appconfig
 */
interface AppConfigRemoteDataStore {

    fun get(): Single<AppConfigEnterpriseModel?>
}
