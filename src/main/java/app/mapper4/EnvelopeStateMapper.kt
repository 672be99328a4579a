/*
 * Maps the two Toast2 banner events to analytics events that share the Search feature, Banner
 * screen and relation, Radio form and Confirm action.
 */
package app.mapper4

import app.analytics.AnalyticsProviderEvent
import app.timeline4.TimelineEvent
import javax.inject.Inject

class EnvelopeStateMapper @Inject constructor() {

    /**
     * This is an exhaustive when over Toast2. Each call constructs a new event, and the mapper
     * holds no state between calls.
     */
    fun mapEnvelope(type: TimelineEvent.Toast2): AnalyticsProviderEvent {
        return when(type) {
            TimelineEvent.Toast2.BannerShown -> AnalyticsProviderEvent(
                feature = AnalyticsProviderEvent.Feature.Search,
                action = AnalyticsProviderEvent.Action.Confirm,
                engagement = AnalyticsProviderEvent.Engagement.Dwell,
                screen = AnalyticsProviderEvent.Screen.Banner,
                form = AnalyticsProviderEvent.Form.Radio,
                relation = AnalyticsProviderEvent.Relation.Banner
            )

            // Differs from BannerShown only by using LongPress engagement in place of Dwell.
            TimelineEvent.Toast2.BannerDismissed -> AnalyticsProviderEvent(
                feature = AnalyticsProviderEvent.Feature.Search,
                action = AnalyticsProviderEvent.Action.Confirm,
                engagement = AnalyticsProviderEvent.Engagement.LongPress,
                screen = AnalyticsProviderEvent.Screen.Banner,
                form = AnalyticsProviderEvent.Form.Radio,
                relation = AnalyticsProviderEvent.Relation.Banner
            )
        }
    }
}
