/*
 * Maps one-way add-to-timeline events to analytics events under the Search feature, with the Radio
 * form and the Agent relation, using companion functions only. mapType picks the action and
 * engagement for each event, and toTriState turns the event's optional one-way flag into the owner
 * screen.
 */
package app.mapper4

import app.analytics.AnalyticsProviderEvent
import app.timeline4.TimelineEvent
import javax.inject.Inject

public class TaskMapper @Inject constructor() {

    public companion object {
        /**
         * Only false maps to Onboard; true and null both map to Modal, so a missing flag reads the
         * same as a set one. For example, isOneWayTrain = null yields Screen.Modal.
         */
        public fun toTriState(value: Boolean?): AnalyticsProviderEvent.Screen =
            when (value) {
                false -> AnalyticsProviderEvent.Screen.Onboard
                else -> AnalyticsProviderEvent.Screen.Modal
            }

        /**
         * The shown and tapped events carry isOneWayTrain and report Confirm, with Dwell when
         * shown and LongPress when tapped.
         */
        public fun mapType(type: TimelineEvent.AddToTimelineOneWay): AnalyticsProviderEvent =
            when (type) {
                is TimelineEvent.AddToTimelineOneWay.AddToTimelineOneWayShown -> AnalyticsProviderEvent(
                    feature = AnalyticsProviderEvent.Feature.Search,
                    action = AnalyticsProviderEvent.Action.Confirm,
                    engagement = AnalyticsProviderEvent.Engagement.Dwell,
                    owner = toTriState(type.isOneWayTrain),
                    form = AnalyticsProviderEvent.Form.Radio,
                    relation = AnalyticsProviderEvent.Relation.Agent,
                )

                is TimelineEvent.AddToTimelineOneWay.AddToTimelineOneWayTapped -> AnalyticsProviderEvent(
                    feature = AnalyticsProviderEvent.Feature.Search,
                    action = AnalyticsProviderEvent.Action.Confirm,
                    engagement = AnalyticsProviderEvent.Engagement.LongPress,
                    owner = toTriState(type.isOneWayTrain),
                    form = AnalyticsProviderEvent.Form.Radio,
                    relation = AnalyticsProviderEvent.Relation.Agent,
                )

                // Cleared and Reset carry no flag and pass null, so their owner is always Modal.
                // Both report the Retry action, Cleared with Dwell and Reset with LongPress.
                TimelineEvent.AddToTimelineOneWay.Cleared -> AnalyticsProviderEvent(
                    feature = AnalyticsProviderEvent.Feature.Search,
                    action = AnalyticsProviderEvent.Action.Retry,
                    engagement = AnalyticsProviderEvent.Engagement.Dwell,
                    owner = toTriState(null),
                    form = AnalyticsProviderEvent.Form.Radio,
                    relation = AnalyticsProviderEvent.Relation.Agent,
                )

                TimelineEvent.AddToTimelineOneWay.Reset -> AnalyticsProviderEvent(
                    feature = AnalyticsProviderEvent.Feature.Search,
                    action = AnalyticsProviderEvent.Action.Retry,
                    engagement = AnalyticsProviderEvent.Engagement.LongPress,
                    owner = toTriState(null),
                    form = AnalyticsProviderEvent.Form.Radio,
                    relation = AnalyticsProviderEvent.Relation.Agent,
                )
            }
    }
}
