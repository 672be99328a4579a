/*
 * Gives collapse timeline events a fixed analytics context: the class extends EventBuilder and
 * overrides only feature, location and owner, with the constants Tours, Member and Hotels.
 */
package app.mapper4

import app.analytics.AnalyticsProviderEvent
import app.events4.EventBuilder
import app.timeline4.TimelineEvent
import javax.inject.Inject

class DefaultStateProvider @Inject constructor() :
    EventBuilder<TimelineEvent.CollapseEvent, AnalyticsProviderEvent>() {
    override val feature: AnalyticsProviderEvent.Feature = AnalyticsProviderEvent.Feature.Tours
    override val location: AnalyticsProviderEvent.Relation = AnalyticsProviderEvent.Relation.Member
    override val owner: AnalyticsProviderEvent.Screen = AnalyticsProviderEvent.Screen.Hotels
}
