/*
 * Forwards every notification call unchanged to the injected local datastore, adding no logic,
 * caching or threading of its own.
 */
package com.ixsatix.travel.enterprise.repository.notification

import io.reactivex.Completable
import com.ixsatix.travel.enterprise.model.NotificationEnterpriseModel

import javax.inject.Inject


/**
 * Being a data class, its equality and hashCode come from the wrapped datastore.
 */
data class NotificationRepositoryImpl @Inject constructor(
    val localDatastore: NotificationLocalDatastore
) : NotificationRepository {

    override fun schedule(notification: NotificationEnterpriseModel): Completable {
        return localDatastore.schedule(notification)
    }

    override fun remove(kind: NotificationEnterpriseModel.Kind): Completable {
        return localDatastore.remove(kind)
    }

    override fun clear(): Completable {
        return localDatastore.clear()
    }

}
