/*
 * Configures the shared EventBuilder for BookEvent by overriding only its feature, relation and
 * screen values (Tours, Spouse and Hotels); the class adds no mapping logic of its own.
 */
package app.mapper4

import app.analytics.AnalyticsProviderEvent
import app.analytics.AnalyticsProviderEvent.Feature
import app.analytics.AnalyticsProviderEvent.Relation
import app.analytics.AnalyticsProviderEvent.Screen
import app.events4.EventBuilder
import app.timeline4.TimelineEvent.BookEvent
import javax.inject.Inject

class ChallengeCardMapper @Inject constructor() : EventBuilder<BookEvent, AnalyticsProviderEvent>() {
    override val feature: Feature = Feature.Tours
    override val location: Relation = Relation.Spouse
    override val owner: Screen = Screen.Hotels
}
