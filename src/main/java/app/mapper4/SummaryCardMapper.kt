/*
 * Declares an EventBuilder for SaveEvent whose output type is nullable and whose screen value is
 * null, plus a static toSummaryCard for the two save-button cases. Both cases send Tours, Stop,
 * relation Landlord and the trip id, with no screen. They differ only by Dwell for shown versus
 * LongPress for tapped.
 */
package app.mapper4

import app.analytics.AnalyticsProviderEvent
import app.analytics.AnalyticsProviderEvent.Action
import app.analytics.AnalyticsProviderEvent.Engagement.Dwell
import app.analytics.AnalyticsProviderEvent.Engagement.LongPress
import app.analytics.AnalyticsProviderEvent.Feature
import app.analytics.AnalyticsProviderEvent.Relation
import app.analytics.AnalyticsProviderEvent.Screen
import app.events4.EventBuilder
import app.timeline4.TimelineEvent.SaveEvent
import javax.inject.Inject

class SummaryCardMapper @Inject constructor() : EventBuilder<SaveEvent, AnalyticsProviderEvent?>() {
    companion object {
        fun toSummaryCard(type: SaveEvent) = when(type) {
            is SaveEvent.SaveButtonShown -> AnalyticsProviderEvent(
                Feature.Tours,
                Action.Stop,
                Dwell,
                relation = Relation.Landlord,
                entityId = type.tripId
            )
            is SaveEvent.SaveButtonTapped -> AnalyticsProviderEvent(
                Feature.Tours,
                Action.Stop,
                LongPress,
                relation = Relation.Landlord,
                entityId = type.tripId
            )
        }
    }

    override val feature: Feature = Feature.Tours
    override val location: Relation = Relation.Landlord
    /**
     * Null fits the Screen? type and matches the companion's events, which also pass no screen.
     */
    override val owner: Screen? = null
}
