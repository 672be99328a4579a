/*
 * Carries the fields of one timeline analytics event; only the item type and upcoming flag are
 * required, and every other field defaults to null.
 */
package app.ixrelix

import app.analytics.AnalyticsProviderEvent.Action
import app.analytics.AnalyticsProviderEvent.Feature

data class IxreLixModel(
    val timelineItemType: TimelineItemType,
    val isUpcoming: Boolean,
    val feature: Feature? = null,
    val name: Action? = null,
    val reference: String? = null,
    val templateId: String? = null,
    val campaignId: String? = null,
    val tripItemId: String? = null,
    val timelineItemTypeName: String? = null,
    val relativePosition: String? = null,
    val tripId: String? = null
)
