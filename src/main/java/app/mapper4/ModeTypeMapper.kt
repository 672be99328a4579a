/*
 * Maps TimelineEvent.Refresh values to AnalyticsProviderEvent with Feature.Search, Action.Confirm,
 * Screen.Dashboard, Form.Radio and Relation.Family held fixed, and sends any other value to
 * fallbackEvent.
 */
package app.mapper4

import app.analytics.AnalyticsProviderEvent
import app.timeline4.TimelineEvent
import javax.inject.Inject

class ModeTypeMapper @Inject constructor() {

  /**
   * Builds a new event per call. ActionStarted yields Engagement.Dwell and ActionTapped yields
   * Engagement.LongPress, and that is the only field in which the two differ.
   */
  fun toModeModel(type: TimelineEvent.Refresh): AnalyticsProviderEvent {
    return when (type) {
      TimelineEvent.Refresh.ActionStarted -> AnalyticsProviderEvent(
          feature = AnalyticsProviderEvent.Feature.Search,
          action = AnalyticsProviderEvent.Action.Confirm,
          engagement = AnalyticsProviderEvent.Engagement.Dwell,
          screen = AnalyticsProviderEvent.Screen.Dashboard,
          form = AnalyticsProviderEvent.Form.Radio,
          relation = AnalyticsProviderEvent.Relation.Family
      )
      TimelineEvent.Refresh.ActionTapped -> AnalyticsProviderEvent(
          feature = AnalyticsProviderEvent.Feature.Search,
          action = AnalyticsProviderEvent.Action.Confirm,
          engagement = AnalyticsProviderEvent.Engagement.LongPress,
          screen = AnalyticsProviderEvent.Screen.Dashboard,
          form = AnalyticsProviderEvent.Form.Radio,
          relation = AnalyticsProviderEvent.Relation.Family
      )
        // Members added to the family later are reported through the fallback event.
        else -> fallbackEvent(type)
    }
  }
}
