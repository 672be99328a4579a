/*
 * Turns TimelineEvent.BannerEvent values into AnalyticsProviderEvent records. toGroupModel keeps
 * no state, so it can be called in any order. Every listed banner event shares Feature.Search,
 * Screen.Splash, Form.Radio and Relation.Friend, so only the action and the engagement vary
 * between them.
 */
package app.mapper4

import app.analytics.AnalyticsProviderEvent
import app.timeline4.TimelineEvent
import javax.inject.Inject

class GroupTypeMapper @Inject constructor() {

  /**
   * Matches the banner value by equality and builds a new event on each call. ConfirmShown and
   * Back get Engagement.Dwell, while ConfirmTapped and BackTapped get Engagement.LongPress.
   * Parameters left out, such as supplier and name, take whatever defaults the constructor
   * declares.
   */
  fun toGroupModel(type: TimelineEvent.BannerEvent): AnalyticsProviderEvent {
    return when (type) {
      // The Confirm pair reports Action.Confirm.
      TimelineEvent.BannerEvent.ConfirmShown -> AnalyticsProviderEvent(
          feature = AnalyticsProviderEvent.Feature.Search,
          action = AnalyticsProviderEvent.Action.Confirm,
          engagement = AnalyticsProviderEvent.Engagement.Dwell,
          screen = AnalyticsProviderEvent.Screen.Splash,
          form = AnalyticsProviderEvent.Form.Radio,
          relation = AnalyticsProviderEvent.Relation.Friend
      )
      TimelineEvent.BannerEvent.ConfirmTapped -> AnalyticsProviderEvent(
          feature = AnalyticsProviderEvent.Feature.Search,
          action = AnalyticsProviderEvent.Action.Confirm,
          engagement = AnalyticsProviderEvent.Engagement.LongPress,
          screen = AnalyticsProviderEvent.Screen.Splash,
          form = AnalyticsProviderEvent.Form.Radio,
          relation = AnalyticsProviderEvent.Relation.Friend
      )
      // The Back pair reports Action.Cancel and otherwise matches the Confirm pair field for
      // field.
      TimelineEvent.BannerEvent.Back -> AnalyticsProviderEvent(
          feature = AnalyticsProviderEvent.Feature.Search,
          action = AnalyticsProviderEvent.Action.Cancel,
          engagement = AnalyticsProviderEvent.Engagement.Dwell,
          screen = AnalyticsProviderEvent.Screen.Splash,
          form = AnalyticsProviderEvent.Form.Radio,
          relation = AnalyticsProviderEvent.Relation.Friend
      )
      TimelineEvent.BannerEvent.BackTapped -> AnalyticsProviderEvent(
          feature = AnalyticsProviderEvent.Feature.Search,
          action = AnalyticsProviderEvent.Action.Cancel,
          engagement = AnalyticsProviderEvent.Engagement.LongPress,
          screen = AnalyticsProviderEvent.Screen.Splash,
          form = AnalyticsProviderEvent.Form.Radio,
          relation = AnalyticsProviderEvent.Relation.Friend
      )
        // Members added to the family later are reported through the fallback event.
        else -> fallbackEvent(type)
    }
  }
}
