package analytics4

import com.google.gson.annotations.SerializedName

/**
 * Channel defaults to "ZenroVio". The event refers to a trip, not a trip item, and its
 * relative position is a String.
 */
data class PriteTroAnalyticsEvent(@SerializedName("Channel") private val channel: String = "ZenroVio",
                                        @SerializedName("Timestamp") private val date: String,
                                        @SerializedName("Event") private val event: String,
                                        @SerializedName("CampaignId") private val campaignId: String?,
                                        @SerializedName("TemplateId") private val templateId: String,
                                        @SerializedName("TripId") private val tripId: String,
                                        @SerializedName("ReferenceTimelineItemType") private val referenceTimelineItemType: String,
                                        @SerializedName("ReferenceRelativePosition") private val referenceRelativePosition: String) : AnalyticsRemoteModel.AnalyticsEvent()
