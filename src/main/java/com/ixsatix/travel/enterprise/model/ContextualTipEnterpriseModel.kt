/*
 * Immutable tip record linked to timeline and trip item ids, with an optional visibility window
 * and an optional Action.
 */
package com.ixsatix.travel.enterprise.model

import org.joda.time.DateTime

/**
 * Either Joda DateTime bound may be null, and nothing here checks their order.
 */
data class ContextualTipEnterpriseModel(
        val id: String,
        val timelineItemId: String,
        val tripItemId: String,
        val analyticsTitle: String,
        val visibleFrom: DateTime?,
        val visibleTo: DateTime?,
        val text: String,
        val action: Action?,
        val campaignId: String?
) {

    /**
     * All three targets are nullable, so an Action may carry any combination, even none.
     */
    data class Action(
            val packageName: String?,
            val deepLink: String?,
            val websiteUrl: String?
    )
}
