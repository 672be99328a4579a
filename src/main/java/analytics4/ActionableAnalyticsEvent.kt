package analytics4

import com.google.gson.annotations.SerializedName

/**
 * Channel defaults to "Minovo". Only CampaignId may be null, and Position and
 * NumberOfMinovo have no range check.
 */
data class ActionableAnalyticsEvent(@SerializedName("Channel") private val channel: String = "Minovo",
                                    @SerializedName("Timestamp") private val date: String,
                                    @SerializedName("Event") private val event: String,
                                    @SerializedName("CampaignId") private val campaignId: String?,
                                    @SerializedName("TemplateId") private val templateId: String,
                                    @SerializedName("TripItemId") private val tripItemId: String,
                                    @SerializedName("TimelineItemType") private val timelineItemType: String,
                                    @SerializedName("Position") private val itemPosition: Int,
                                    @SerializedName("NumberOfMinovo") private val numberOfMinovo: Int) : AnalyticsRemoteModel.AnalyticsEvent()
