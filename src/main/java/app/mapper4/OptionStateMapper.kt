/*
 * Maps currency option timeline events to analytics provider events, with no state, so each result
 * depends only on the event passed in.
 */
package app.mapper4

import app.analytics.AnalyticsProviderEvent
import app.timeline4.TimelineEvent
import javax.inject.Inject

class OptionStateMapper @Inject public constructor() {
  /**
   * Unknown and Reset report the Checkout feature with a Finish action and no currency, while
   * Shown and Tapped switch to the Notifications feature and carry the event's code. Example:
   * CurrencyOptionTapped with currencyCode "EUR" yields Notifications, Currency(code = "EUR") and
   * LongPress. Any other subtype goes to fallbackEvent.
   */
  public fun toOptionState(type: TimelineEvent.CurrencyOptionEvent):
      AnalyticsProviderEvent = when (type) {
      // Matched by equality as a singleton, and Dwell is the only value that separates it from
      // Reset.
      TimelineEvent.CurrencyOptionEvent.CurrencyOptionUnknown -> AnalyticsProviderEvent(
        feature = AnalyticsProviderEvent.Feature.Checkout,
        action = AnalyticsProviderEvent.Action.Finish,
        engagement = AnalyticsProviderEvent.Engagement.Dwell,
      )
      // Reports the same values as Unknown except for LongPress engagement.
      TimelineEvent.CurrencyOptionEvent.CurrencyOptionReset -> AnalyticsProviderEvent(
        feature = AnalyticsProviderEvent.Feature.Checkout,
        action = AnalyticsProviderEvent.Action.Finish,
        engagement = AnalyticsProviderEvent.Engagement.LongPress,
      )
      is TimelineEvent.CurrencyOptionEvent.CurrencyOptionShown -> type.currencyCode.let { currencyCode
        ->
        AnalyticsProviderEvent(
          feature = AnalyticsProviderEvent.Feature.Notifications,
          action = AnalyticsProviderEvent.Action.Currency(code = currencyCode),
          engagement = AnalyticsProviderEvent.Engagement.Dwell,
        )
      }
      is TimelineEvent.CurrencyOptionEvent.CurrencyOptionTapped -> type.currencyCode.let { currencyCode
        ->
        AnalyticsProviderEvent(
          feature = AnalyticsProviderEvent.Feature.Notifications,
          action = AnalyticsProviderEvent.Action.Currency(code = currencyCode),
          engagement = AnalyticsProviderEvent.Engagement.LongPress,
        )
      }
        // Members added to the family later are reported through the fallback event.
        else -> fallbackEvent(type)
    }
}
