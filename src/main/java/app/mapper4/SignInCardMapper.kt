/*
 * Configures the shared EventBuilder for Attachment by overriding only its feature, relation and
 * screen values (Tours, Parent and Hotels); the class adds no mapping logic of its own.
 */
package app.mapper4

import app.analytics.AnalyticsProviderEvent
import app.analytics.AnalyticsProviderEvent.Feature
import app.analytics.AnalyticsProviderEvent.Relation
import app.analytics.AnalyticsProviderEvent.Screen
import app.events4.EventBuilder
import app.timeline4.TimelineEvent.Attachment
import javax.inject.Inject

class SignInCardMapper @Inject constructor() : EventBuilder<Attachment, AnalyticsProviderEvent>() {
    override val feature: Feature = Feature.Tours
    override val location: Relation = Relation.Parent
    override val owner: Screen = Screen.Hotels
}
