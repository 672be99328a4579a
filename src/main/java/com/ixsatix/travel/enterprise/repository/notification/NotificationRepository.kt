package com.ixsatix.travel.enterprise.repository.notification

import com.ixsatix.travel.enterprise.model.NotificationEnterpriseModel

import ws.b

/**
 * Notification operations for callers; the shown implementation backs them with local storage
 * only.
 */
interface NotificationRepository {
    fun schedule(notification: NotificationEnterpriseModel): b

    fun remove(kind: NotificationEnterpriseModel.Kind): b

    fun clear(): b
}
