package com.ixsatix.travel.enterprise.repository.emburseAnalytics

import com.ixsatix.travel.enterprise.model.emburseAnalytics.EmburseAnalyticsModel
import ws.b
import ws.y_2

interface EmburseAnalyticsLocalRepository {
    fun getAllUnsentEvents(): y_2<List<EmburseAnalyticsModel>>
    fun save(events: List<EmburseAnalyticsModel>): b
    /**
     * Takes no list, so it cannot limit deletion to events already sent.
     */
    fun deleteAllUnsentEvents(): b
}
