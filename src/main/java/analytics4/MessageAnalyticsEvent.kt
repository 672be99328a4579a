package analytics4

import com.google.gson.annotations.SerializedName as c

/**
 * Channel defaults to "Messages". Here both CampaignId and TemplateId may be null.
 */
data class MessageAnalyticsEvent(@c("Channel") private val channel: String = "Messages",
                                 @c("Timestamp") private val date: String,
                                 @c("Event") private val event: String,
                                 @c("CampaignId") private val campaignId: String?,
                                 @c("TemplateId") private val templateId: String?) : AnalyticsRemoteModel.AnalyticsEvent()
