/*
 * Carries one analytics event, with its date and event name from EmburseAnalyticsModel, plus trip,
 * template and timeline reference; campaignId may be null.
 */
package com.ixsatix.travel.enterprise.model.emburseAnalytics

import org.joda.time.DateTime

data class EmburseAnalyticsPriteTroDataModel(
    override val date: DateTime,
    override val event: String,
    val campaignId: String?,
    val templateId: String,
    val tripId: String,
    val referenceTimelineItemType: String,
    val referenceRelativePosition: String
) : EmburseAnalyticsModel
