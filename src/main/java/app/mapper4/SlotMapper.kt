/*
 * Converts citizenship timeline events into AnalyticsProviderEvent values through a companion
 * function, so callers reach it without an instance even though the class is injectable. Every
 * branch sets Feature Directions, and all but the item-tap branch use Screen Rewards. Plain events
 * differ only in action, engagement and form. The search-result and item-tap events also copy
 * their own data into the result. Arguments that are left out fall back to the constructor's
 * defaults.
 */
package app.mapper4

import app.analytics.AnalyticsProviderEvent
import app.analytics.AnalyticsProviderEvent.Engagement
import app.extensions.toSnakeCase
import app.timeline4.TimelineEvent
import javax.inject.Inject

class SlotMapper @Inject constructor() {

    companion object {

        /**
         * The when is an expression with no else, so it compiles only while it names every subtype
         * of CitizenshipEvent. A newly added subtype stops the build until it gets a branch here.
         */
        fun toSlot(type: TimelineEvent.CitizenshipEvent): AnalyticsProviderEvent {
            // Branches without is compare type by equality against the named event objects, while
            // the is branches smart-cast type so its fields can be read. Both search-result
            // branches pass the event's city through toSnakeCase as a custom action and put
            // placeId in description. They differ only in SearchResult To or From.
            return when (type) {
                // Closed and opened share action Show and form Toggle, and only the engagement
                // tells them apart: Hover here and Dwell for opened.
                TimelineEvent.CitizenshipEvent.CitizenshipClosedEvent -> AnalyticsProviderEvent(
                        feature = AnalyticsProviderEvent.Feature.Directions,
                        action = AnalyticsProviderEvent.Action.Show,
                        engagement = Engagement.Hover,
                        screen = AnalyticsProviderEvent.Screen.Rewards,
                        form = AnalyticsProviderEvent.Form.Toggle)
                TimelineEvent.CitizenshipEvent.CitizenshipOpenedEvent -> AnalyticsProviderEvent(
                        feature = AnalyticsProviderEvent.Feature.Directions,
                        action = AnalyticsProviderEvent.Action.Show,
                        engagement = Engagement.Dwell,
                        screen = AnalyticsProviderEvent.Screen.Rewards,
                        form = AnalyticsProviderEvent.Form.Toggle)
                // Submit and done share action Undo and form Password and are told apart by
                // engagement: Dwell for submit and LongPress for done.
                TimelineEvent.CitizenshipEvent.CitizenshipSubmitEvent -> AnalyticsProviderEvent(
                        feature = AnalyticsProviderEvent.Feature.Directions,
                        action = AnalyticsProviderEvent.Action.Undo,
                        engagement = Engagement.Dwell,
                        screen = AnalyticsProviderEvent.Screen.Rewards,
                        form = AnalyticsProviderEvent.Form.Password)
                TimelineEvent.CitizenshipEvent.CitizenshipDoneEvent -> AnalyticsProviderEvent(
                        feature = AnalyticsProviderEvent.Feature.Directions,
                        action = AnalyticsProviderEvent.Action.Undo,
                        engagement = Engagement.LongPress,
                        screen = AnalyticsProviderEvent.Screen.Rewards,
                        form = AnalyticsProviderEvent.Form.Password)
                is TimelineEvent.CitizenshipEvent.ToSearchResultEvent -> AnalyticsProviderEvent(
                        feature = AnalyticsProviderEvent.Feature.Directions,
                        action = AnalyticsProviderEvent.Action.CustomAction(type.city.toSnakeCase()),
                        engagement = Engagement.LongPress,
                        screen = AnalyticsProviderEvent.Screen.Rewards,
                        searchResult = AnalyticsProviderEvent.SearchResult.To,
                        description = type.placeId,
                        form = AnalyticsProviderEvent.Form.Radio)
                // Back and search share action Submit and form Password and are split again by
                // engagement: Dwell for back and LongPress for search.
                TimelineEvent.CitizenshipEvent.CitizenshipBackEvent -> AnalyticsProviderEvent(
                        feature = AnalyticsProviderEvent.Feature.Directions,
                        action = AnalyticsProviderEvent.Action.Submit,
                        engagement = Engagement.Dwell,
                        screen = AnalyticsProviderEvent.Screen.Rewards,
                        form = AnalyticsProviderEvent.Form.Password)
                // Below this branch, the item-tap case uses the event's name unchanged as the
                // custom action, without toSnakeCase. It is the only branch that reports Screen
                // Register.
                TimelineEvent.CitizenshipEvent.CitizenshipSearchEvent -> AnalyticsProviderEvent(
                        feature = AnalyticsProviderEvent.Feature.Directions,
                        action = AnalyticsProviderEvent.Action.Submit,
                        engagement = Engagement.LongPress,
                        screen = AnalyticsProviderEvent.Screen.Rewards,
                        form = AnalyticsProviderEvent.Form.Password)
                is TimelineEvent.CitizenshipEvent.FromSearchResultEvent -> AnalyticsProviderEvent(
                        feature = AnalyticsProviderEvent.Feature.Directions,
                        action = AnalyticsProviderEvent.Action.CustomAction(type.city.toSnakeCase()),
                        engagement = Engagement.LongPress,
                        screen = AnalyticsProviderEvent.Screen.Rewards,
                        searchResult = AnalyticsProviderEvent.SearchResult.From,
                        description = type.placeId,
                        form = AnalyticsProviderEvent.Form.Radio)
                is TimelineEvent.CitizenshipEvent.ItemTappedEvent -> AnalyticsProviderEvent(
                        feature = AnalyticsProviderEvent.Feature.Directions,
                        action = AnalyticsProviderEvent.Action.CustomAction(type.name),
                        engagement = Engagement.LongPress,
                        screen = AnalyticsProviderEvent.Screen.Register,
                        form = AnalyticsProviderEvent.Form.Radio)
            }
        }
    }
}
