/*
 * Maps the two AddToTimeline events to analytics events whose screen and relation both carry the
 * nested placeType value taken from the incoming event.
 */
package app.mapper4

import app.analytics.AnalyticsProviderEvent
import app.timeline4.TimelineEvent
import javax.inject.Inject

class SourceStateMapper @Inject constructor() {

    /**
     * Both branches use is checks because each case carries placeType. They share the Search
     * feature, Confirm action and Radio form, and differ only in engagement: Dwell when shown and
     * LongPress when tapped. The when is returned, so it must cover every AddToTimeline case.
     */
    fun mapSource(type: TimelineEvent.AddToTimeline): AnalyticsProviderEvent {
        return when(type) {
            is TimelineEvent.AddToTimeline.AddToTimelineShown -> AnalyticsProviderEvent(
                feature = AnalyticsProviderEvent.Feature.Search,
                action = AnalyticsProviderEvent.Action.Confirm,
                engagement = AnalyticsProviderEvent.Engagement.Dwell,
                screen = AnalyticsProviderEvent.Screen.AddPlaceScreen(type.placeType.placeType),
                form = AnalyticsProviderEvent.Form.Radio,
                relation = AnalyticsProviderEvent.Relation.AddPlace(type.placeType.placeType)
            )

            is TimelineEvent.AddToTimeline.AddToTimelineTapped -> AnalyticsProviderEvent(
                feature = AnalyticsProviderEvent.Feature.Search,
                action = AnalyticsProviderEvent.Action.Confirm,
                engagement = AnalyticsProviderEvent.Engagement.LongPress,
                screen = AnalyticsProviderEvent.Screen.AddPlaceScreen(type.placeType.placeType),
                form = AnalyticsProviderEvent.Form.Radio,
                relation = AnalyticsProviderEvent.Relation.AddPlace(type.placeType.placeType)
            )
        }
    }

}
