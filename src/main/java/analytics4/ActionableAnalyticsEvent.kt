package analytics4

import com.google.gson.annotations.SerializedName as c

/**
 * Channel defaults to "Minovo". Only CampaignId may be null, and Position and
 * NumberOfMinovo have no range check.
 */
data class ActionableAnalyticsEvent(@c("Channel") private val channel: String = "Minovo",
                                    @c("Timestamp") private val date: String,
                                    @c("Event") private val event: String,
                                    @c("CampaignId") private val campaignId: String?,
                                    @c("TemplateId") private val templateId: String,
                                    @c("TripItemId") private val tripItemId: String,
                                    @c("TimelineItemType") private val timelineItemType: String,
                                    @c("Position") private val itemPosition: Int,
                                    @c("NumberOfMinovo") private val numberOfMinovo: Int) : AnalyticsRemoteModel.AnalyticsEvent()
