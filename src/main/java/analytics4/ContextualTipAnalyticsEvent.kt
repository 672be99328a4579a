package analytics4

import com.google.gson.annotations.SerializedName as c

/**
 * Channel defaults to "ContextualTips". It has the same fields as the actionable event minus
 * position and count, and only CampaignId may be null.
 */
data class ContextualTipAnalyticsEvent(@c("Channel") private val channel: String = "ContextualTips",
                                       @c("Timestamp") private val date: String,
                                       @c("Event") private val event: String,
                                       @c("CampaignId") private val campaignId: String?,
                                       @c("TemplateId") private val templateId: String,
                                       @c("TripItemId") private val tripItemId: String,
                                       @c("TimelineItemType") private val timelineItemType: String) : AnalyticsRemoteModel.AnalyticsEvent()
