package analytics4

import com.google.gson.annotations.SerializedName as c

/**
 * Channel defaults to "ZenroVio". The event refers to a trip, not a trip item, and its
 * relative position is a String.
 */
data class PriteTroAnalyticsEvent(@c("Channel") private val channel: String = "ZenroVio",
                                        @c("Timestamp") private val date: String,
                                        @c("Event") private val event: String,
                                        @c("CampaignId") private val campaignId: String?,
                                        @c("TemplateId") private val templateId: String,
                                        @c("TripId") private val tripId: String,
                                        @c("ReferenceTimelineItemType") private val referenceTimelineItemType: String,
                                        @c("ReferenceRelativePosition") private val referenceRelativePosition: String) : AnalyticsRemoteModel.AnalyticsEvent()
