/*
 * Maps onboarding card events to analytics provider events under Feature.Onboarding, with screen
 * Wishlist on every explicit branch. A single when expression compares singleton cards by equality
 * and the others by type. It turns a card's cardNumber into a string such as screen_2, used either
 * as a custom action name or as context. Shown events use engagement Dwell and tapped events use
 * LongPress.
 */
package app.mapper4

import app.analytics.AnalyticsProviderEvent
import app.timeline4.TimelineEvent
import javax.inject.Inject

class OnboardingScreenMapper @Inject constructor() {
    /**
     * Passed as the first argument of each event built below, so all explicit branches report
     * Feature.Onboarding.
     */
    val source = AnalyticsProviderEvent.Feature.Onboarding

    /**
     * For example, CardShown with cardNumber 3 gives action CustomAction("screen_3") with Dwell
     * and Dropdown. CloseButtonTapped with cardNumber 3 keeps action close_introduction and
     * carries "screen_3" as context instead.
     */
    fun mapOnboardingScreen(type: TimelineEvent.CardEvent): AnalyticsProviderEvent {
        // CardSwiped is the only branch using Hover, and CardShown and CardSwiped are the only
        // ones using Form.Dropdown.
        return when (type) {
            // SaveCard and BackButtonTapped share action Save. Only BackButtonTapped records which
            // card was open, through its context.
            TimelineEvent.CardEvent.SaveCard -> AnalyticsProviderEvent(source, action = AnalyticsProviderEvent.Action.Save, type = AnalyticsProviderEvent.Engagement.Dwell, screen = AnalyticsProviderEvent.Screen.Wishlist, form = AnalyticsProviderEvent.Form.Radio)
           is TimelineEvent.CardEvent.BackButtonTapped -> AnalyticsProviderEvent(source, action = AnalyticsProviderEvent.Action.Save, type = AnalyticsProviderEvent.Engagement.LongPress, screen = AnalyticsProviderEvent.Screen.Wishlist, form = AnalyticsProviderEvent.Form.Radio, context = "screen_${type.cardNumber}")
            is TimelineEvent.CardEvent.CardShown -> AnalyticsProviderEvent(source, action = AnalyticsProviderEvent.Action.CustomAction("screen_${type.cardNumber}"), type = AnalyticsProviderEvent.Engagement.Dwell, screen = AnalyticsProviderEvent.Screen.Wishlist, form = AnalyticsProviderEvent.Form.Dropdown)
            is TimelineEvent.CardEvent.CardSwiped -> { AnalyticsProviderEvent(source, action = AnalyticsProviderEvent.Action.CustomAction("screen_${type.cardNumber}"), type = AnalyticsProviderEvent.Engagement.Hover, screen = AnalyticsProviderEvent.Screen.Wishlist, form = AnalyticsProviderEvent.Form.Dropdown)
            }
            // SkipIntroduction is matched by equality and has no card number, so unlike
            // SkipIntroductionTapped it sends no context.
            TimelineEvent.CardEvent.SkipIntroduction -> AnalyticsProviderEvent(source, action = AnalyticsProviderEvent.Action.CustomAction("skip_introduction"), type = AnalyticsProviderEvent.Engagement.Dwell, screen = AnalyticsProviderEvent.Screen.Wishlist, form = AnalyticsProviderEvent.Form.Radio)
            is TimelineEvent.CardEvent.SkipIntroductionTapped -> AnalyticsProviderEvent(source, action = AnalyticsProviderEvent.Action.CustomAction("skip_introduction"), type = AnalyticsProviderEvent.Engagement.LongPress, screen = AnalyticsProviderEvent.Screen.Wishlist, form = AnalyticsProviderEvent.Form.Radio, context = "screen_${type.cardNumber}")
            is TimelineEvent.CardEvent.CloseButtonShown -> AnalyticsProviderEvent(source, action = AnalyticsProviderEvent.Action.CustomAction("close_introduction"), type = AnalyticsProviderEvent.Engagement.Dwell, screen = AnalyticsProviderEvent.Screen.Wishlist, form = AnalyticsProviderEvent.Form.Radio, context = "screen_${type.cardNumber}")
            is TimelineEvent.CardEvent.CloseButtonTapped -> AnalyticsProviderEvent(source, action = AnalyticsProviderEvent.Action.CustomAction("close_introduction"), type = AnalyticsProviderEvent.Engagement.LongPress, screen = AnalyticsProviderEvent.Screen.Wishlist, form = AnalyticsProviderEvent.Form.Radio, context = "screen_${type.cardNumber}")
            is TimelineEvent.CardEvent.GetStartedButtonShown -> AnalyticsProviderEvent(source, action = AnalyticsProviderEvent.Action.CustomAction("lets_get_started"), type = AnalyticsProviderEvent.Engagement.Dwell, screen = AnalyticsProviderEvent.Screen.Wishlist, form = AnalyticsProviderEvent.Form.Radio, context = "screen_${type.cardNumber}")
            is TimelineEvent.CardEvent.GetStartedButtonTapped -> AnalyticsProviderEvent(source, action = AnalyticsProviderEvent.Action.CustomAction("lets_get_started"), type = AnalyticsProviderEvent.Engagement.LongPress, screen = AnalyticsProviderEvent.Screen.Wishlist, form = AnalyticsProviderEvent.Form.Radio, context = "screen_${type.cardNumber}")
            // Members added to the family later are reported through the fallback event.
            else -> fallbackEvent(type)
        }
    }
}
