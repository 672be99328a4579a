package app.mapper4

import app.analytics.AnalyticsProviderEvent
import app.events4.EventBuilder

/**
 * create() as the mappers call it: the action named action or eventType, the engagement engagement or eng, any form, and an optional
 * event name kept as the reference. Owner and relation come from the builder as in create().
 */
internal fun EventBuilder<*, *>.create(
    feature: AnalyticsProviderEvent.Feature = this.feature,
    action: AnalyticsProviderEvent.Action? = null,
    engagement: AnalyticsProviderEvent.Engagement? = null,
    form: AnalyticsProviderEvent.Form? = null,
    eventType: AnalyticsProviderEvent.Action? = null,
    eventName: String? = null,
    eng: AnalyticsProviderEvent.Engagement? = null
): AnalyticsProviderEvent = createEvent(
    feature, action ?: eventType ?: error("An analytics event needs an action"),
    engagement ?: eng ?: error("An analytics event needs an engagement"), form, eventName
)
