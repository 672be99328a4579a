/*
 * Declares local storage for app configuration: reactive reads, a synchronous in-memory read, a
 * lookup by version number and a save.
 */
package com.ixsatix.travel.enterprise.repository.appconfig

import io.reactivex.Completable
import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.AppConfigEnterpriseModel

/**
 * @namespace com.ixsatix.travel.enterprise.repository.appconfig
 */
interface AppConfigLocalDataStore {

    fun get(): Single<AppConfigEnterpriseModel?>?

    fun getInMemory(): AppConfigEnterpriseModel?

    fun getByVersion(version: Int): Single<AppConfigEnterpriseModel?>

    /**
     * Signals only completion or error and emits no stored value.
     */
    fun save(config: AppConfigEnterpriseModel): Completable

}
