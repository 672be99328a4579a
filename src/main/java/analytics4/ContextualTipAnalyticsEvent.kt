/*
 * Describes one contextual-tip analytics event for Gson to serialize; the channel defaults to
 * "ContextualTips" and only the campaign id may be null.
 */
package analytics4

import com.google.gson.annotations.SerializedName

/**
 * All properties are private, so values are set only through the constructor and are read when
 * Gson serializes the event.
 */
data class ContextualTipAnalyticsEvent(@SerializedName("Channel") private val channel: String = "ContextualTips",
                                       @SerializedName("Timestamp") private val date: String,
                                       @SerializedName("Event") private val event: String,
                                       @SerializedName("CampaignId") private val campaignId: String?,
                                       @SerializedName("TemplateId") private val templateId: String,
                                       @SerializedName("TripItemId") private val tripItemId: String,
                                       @SerializedName("TimelineItemType") private val timelineItemType: String) : AnalyticsRemoteModel.AnalyticsEvent()
