/*
 * Holds an analytics event's time, name, template, trip item and timeline item type; only
 * campaignId may be null.
 */
package com.ixsatix.travel.enterprise.model.emburseAnalytics

import org.joda.time.DateTime

data class EmburseAnalyticsContextualTipDataModel(
    override val date: DateTime,
    override val event: String,
    val campaignId: String?,
    val templateId: String,
    val tripItemId: String,
    val timelineItemType: String,
) : EmburseAnalyticsModel
