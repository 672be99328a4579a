/*
 * Holds an analytics event's time and name plus campaign and template ids, each nullable.
 */
package com.ixsatix.travel.enterprise.model.emburseAnalytics

import org.joda.time.DateTime

data class EmburseAnalyticsMessageDataModel(
    override val date: DateTime,
    override val event: String,
    val campaignId: String?,
    val templateId: String?,
) : EmburseAnalyticsModel
