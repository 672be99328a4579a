/*
 * Describes one tap on an actionable card for analytics, including the card's position and how
 * many cards were shown.
 */
package app.ixrelix

data class TimelineActionableAnalyticsModel(
    val timelineItemType: TimelineItemType,
    val actionableType: TimelineAction,
    val isUpcoming: Boolean,
    val templateId: String,
    val campaignId: String?,
    val tripItemId: String,
    val timelineItemTypeName: String,
    val actionableCardPosition: Int,
    val actionableCardCount: Int
)
