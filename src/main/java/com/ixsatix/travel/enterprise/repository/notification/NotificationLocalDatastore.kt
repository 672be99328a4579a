/*
 * Local storage contract for notifications, where scheduling takes a whole model but removal takes
 * only its Kind.
 */
package com.ixsatix.travel.enterprise.repository.notification

import io.reactivex.Completable
import com.ixsatix.travel.enterprise.model.NotificationEnterpriseModel


interface NotificationLocalDatastore {
    fun schedule(notification: NotificationEnterpriseModel): Completable

    fun remove(kind: NotificationEnterpriseModel.Kind): Completable

    fun clear(): Completable
}
