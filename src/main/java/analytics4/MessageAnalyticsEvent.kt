/*
 * Describes one message analytics event for Gson to serialize; the channel defaults to "Messages",
 * and both campaign and template ids may be null, unlike the other event types.
 */
package analytics4

import com.google.gson.annotations.SerializedName

data class MessageAnalyticsEvent(@SerializedName("Channel") private val channel: String = "Messages",
                                 @SerializedName("Timestamp") private val date: String,
                                 @SerializedName("Event") private val event: String,
                                 @SerializedName("CampaignId") private val campaignId: String?,
                                 @SerializedName("TemplateId") private val templateId: String?) : AnalyticsRemoteModel.AnalyticsEvent()
