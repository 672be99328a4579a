package com.ixsatix.travel.enterprise.repository.notification

import com.ixsatix.travel.enterprise.model.NotificationEnterpriseModel

import javax.inject.Inject

import ws.b

/**
 * Forwards every call unchanged to the local datastore, with no remote source or caching in
 * between. As a data class, equality follows the datastore instance.
 */
data class NotificationRepositoryImpl @Inject constructor(
    val localDatastore: NotificationLocalDatastore
) : NotificationRepository {

    override fun schedule(notification: NotificationEnterpriseModel): b {
        return localDatastore.schedule(notification)
    }

    override fun remove(kind: NotificationEnterpriseModel.Kind): b {
        return localDatastore.remove(kind)
    }

    override fun clear(): b {
        return localDatastore.clear()
    }

}
