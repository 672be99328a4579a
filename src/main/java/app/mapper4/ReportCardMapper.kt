/*
 * Offers two routes to analytics events for TripDetailEvent. As an EventBuilder it overrides
 * feature, relation and screen with Tours, Landlord and Hotels, and the static toReportCard maps
 * each case by hand. Every mapped event carries the trip id as entity id. Edit button events use
 * Tours with ShareItem and no screen, with shown and tapped told apart by Dwell versus LongPress.
 * Risk and safety events use Directions on Flights; the learn-more ones use Invite and replace the
 * Landlord relation with a custom relation made from the snake-cased city name.
 */
package app.mapper4

import app.analytics.AnalyticsProviderEvent
import app.analytics.AnalyticsProviderEvent.Action
import app.analytics.AnalyticsProviderEvent.Action.Invite
import app.analytics.AnalyticsProviderEvent.Action.Start
import app.analytics.AnalyticsProviderEvent.Engagement.Dwell
import app.analytics.AnalyticsProviderEvent.Engagement.LongPress
import app.analytics.AnalyticsProviderEvent.Feature
import app.analytics.AnalyticsProviderEvent.Feature.Directions
import app.analytics.AnalyticsProviderEvent.Form.Radio
import app.analytics.AnalyticsProviderEvent.Form.Tag2
import app.analytics.AnalyticsProviderEvent.Relation
import app.analytics.AnalyticsProviderEvent.Screen
import app.events4.EventBuilder
import app.extensions.toSnakeCase
import app.timeline4.TimelineEvent.TripDetailEvent
import app.timeline4.TimelineEvent.TripDetailEvent.EditButtonShown
import app.timeline4.TimelineEvent.TripDetailEvent.EditButtonTapped
import app.timeline4.TimelineEvent.TripDetailEvent.RiskAndSafetyLearnMoreShown
import app.timeline4.TimelineEvent.TripDetailEvent.RiskAndSafetyLearnMoreTapped
import app.timeline4.TimelineEvent.TripDetailEvent.RiskAndSafetyShown
import javax.inject.Inject

class ReportCardMapper @Inject constructor() : EventBuilder<TripDetailEvent, AnalyticsProviderEvent>() {
    override val feature: Feature = Feature.Tours
    /**
     * The companion branches repeat Relation.Landlord as their own literal rather than reading
     * this property, so changing it here leaves toReportCard unchanged.
     */
    override val location: Relation = Relation.Landlord
    override val owner: Screen = Screen.Hotels

    /**
     * Reached without an instance, so it never sees the overridden properties above.
     */
    companion object {
        /**
         * As an expression with no else, this when compiles only while these five branches cover
         * every TripDetailEvent case.
         */
        fun toReportCard(type: TripDetailEvent) = when(type) {
            is EditButtonShown -> AnalyticsProviderEvent(
                Feature.Tours,
                Action.ShareItem,
                context = Dwell,
                relation = Relation.Landlord,
                entityId = type.tripId
            )
            is EditButtonTapped -> AnalyticsProviderEvent(
                Feature.Tours,
                Action.ShareItem,
                context = LongPress,
                relation = Relation.Landlord,
                entityId = type.tripId
            )
            is RiskAndSafetyShown -> AnalyticsProviderEvent(
                Directions,
                Start,
                Dwell,
                Screen.Flights,
                form = Tag2,
                relation = Relation.Landlord,
                entityId = type.tripId
            )
            is RiskAndSafetyLearnMoreTapped -> AnalyticsProviderEvent(
                Directions,
                Invite,
                LongPress,
                Screen.Flights,
                form = Radio,
                relation = Relation.CustomRelation(
                    type.cityName.toSnakeCase()
                ),
                entityId = type.tripId
            )
            is RiskAndSafetyLearnMoreShown -> AnalyticsProviderEvent(
                Directions,
                Invite,
                Dwell,
                Screen.Flights,
                form = Radio,
                relation = Relation.CustomRelation(
                    type.cityName.toSnakeCase()
                ),
                entityId = type.tripId
            )
        }
    }
}
