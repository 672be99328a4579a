package app.mapper4

import app.analytics.AnalyticsProviderEvent
import app.timeline4.TimelineEvent

/**
 * Event for a TimelineEvent member that its family's mapper has no fixed mapping for: the family
 * as a custom feature, the member's name as a custom action, Impression for "...Shown" members and
 * Click otherwise.
 */
internal fun fallbackEvent(event: TimelineEvent): AnalyticsProviderEvent {
    val name = event::class.simpleName.orEmpty()
    val family = event::class.java.superclass?.simpleName.orEmpty()
    return AnalyticsProviderEvent(
        feature = AnalyticsProviderEvent.Feature.Custom(family),
        name = AnalyticsProviderEvent.Action.Custom(name),
        engagement = if (name.endsWith("Shown")) AnalyticsProviderEvent.Engagement.Impression
        else AnalyticsProviderEvent.Engagement.Click
    )
}
