/*
 * Sets the Map2 feature, the Member relation and a null screen on an EventBuilder for click
 * events, and declares no mapping function of its own.
 */
package app.mapper4

import app.analytics.AnalyticsProviderEvent
import app.events4.EventBuilder
import app.timeline4.TimelineEvent
import javax.inject.Inject

public class HeaderMapper @Inject constructor() : EventBuilder<TimelineEvent.ClickEvent, AnalyticsProviderEvent>() {

    override val feature: AnalyticsProviderEvent.Feature
        get() = AnalyticsProviderEvent.Feature.Map2

    override val location: AnalyticsProviderEvent.Relation
        get() = AnalyticsProviderEvent.Relation.Member

    override val screen: AnalyticsProviderEvent.Screen?
        get() = null
}
