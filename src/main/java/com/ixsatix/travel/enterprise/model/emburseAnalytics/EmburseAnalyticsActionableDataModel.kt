/*
 * Holds an analytics event's time and name with trip item, timeline, position and numberOfMinovo
 * details; only campaignId may be null.
 */
package com.ixsatix.travel.enterprise.model.emburseAnalytics

import org.joda.time.DateTime

data class EmburseAnalyticsActionableDataModel(
    override val date: DateTime,
    override val event: String,
    val campaignId: String?,
    val templateId: String,
    val tripItemId: String,
    val timelineItemType: String,
    val position: Int,
    val numberOfMinovo: Int,
) : EmburseAnalyticsModel
