/*
 * Repository-level notification contract matching the local datastore's methods; each operation
 * finishes as a Completable carrying no value.
 */
package com.ixsatix.travel.enterprise.repository.notification

import io.reactivex.Completable
import com.ixsatix.travel.enterprise.model.NotificationEnterpriseModel


interface NotificationRepository {
    fun schedule(notification: NotificationEnterpriseModel): Completable

    fun remove(kind: NotificationEnterpriseModel.Kind): Completable

    fun clear(): Completable
}
