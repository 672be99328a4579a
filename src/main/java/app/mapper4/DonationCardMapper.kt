/*
 * Configures the shared EventBuilder for ScreenEvent by overriding only its feature, relation and
 * screen values (Tours, Agent and Hotels); the class adds no mapping logic of its own.
 */
package app.mapper4

import app.analytics.AnalyticsProviderEvent
import app.analytics.AnalyticsProviderEvent.Feature
import app.analytics.AnalyticsProviderEvent.Relation
import app.analytics.AnalyticsProviderEvent.Screen
import app.events4.EventBuilder
import app.timeline4.TimelineEvent.ScreenEvent
import javax.inject.Inject

class DonationCardMapper @Inject constructor() : EventBuilder<ScreenEvent, AnalyticsProviderEvent>() {
    override val feature: Feature = Feature.Tours
    override val location: Relation = Relation.Agent
    override val owner: Screen = Screen.Hotels
}
