package com.ixsatix.travel.enterprise.repository.notification

import com.ixsatix.travel.enterprise.model.NotificationEnterpriseModel

import ws.b

interface NotificationLocalDatastore {
    fun schedule(notification: NotificationEnterpriseModel): b

    /**
     * Removal is keyed by kind rather than by a single notification instance.
     */
    fun remove(kind: NotificationEnterpriseModel.Kind): b

    fun clear(): b
}
