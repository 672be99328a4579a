/*
 * Maps compose timeline events to analytics events through a single companion function, so no
 * instance is needed. Every branch sets LongPress engagement, an Unknown OriginLike state and the
 * Radio form. Only the feature and the action vary by event.
 */
package app.mapper4

import app.analytics.AnalyticsProviderEvent
import app.timeline4.TimelineEvent
import javax.inject.Inject

public class SectionMapper @Inject constructor() {

    public companion object {
        /**
         * The when lists nine Compose members with no else branch, so the compiler requires a
         * branch for each member and any new member must be added here. All members except Help
         * use the Logout feature.
         */
        public fun mapSection(type: TimelineEvent.Compose): AnalyticsProviderEvent = when (type) {
            TimelineEvent.Compose.Welcome -> AnalyticsProviderEvent(
                feature = AnalyticsProviderEvent.Feature.Logout,
                action = AnalyticsProviderEvent.Action.Accept,
                engagement = AnalyticsProviderEvent.Engagement.LongPress,
                state = AnalyticsProviderEvent.OriginLike.Unknown,
                form = AnalyticsProviderEvent.Form.Radio,
            )
            // Help is the only branch under the Onboarding feature, paired with the EmailAction
            // action. For example, Help yields Onboarding, EmailAction, LongPress, Unknown and
            // Radio.
            TimelineEvent.Compose.Help -> AnalyticsProviderEvent(
                feature = AnalyticsProviderEvent.Feature.Onboarding,
                action = AnalyticsProviderEvent.Action.EmailAction,
                engagement = AnalyticsProviderEvent.Engagement.LongPress,
                state = AnalyticsProviderEvent.OriginLike.Unknown,
                form = AnalyticsProviderEvent.Form.Radio,
            )
            // Actions are not named after the events: Close reports SignIn. Read the action from
            // each branch rather than inferring it from the event name.
            TimelineEvent.Compose.Close -> AnalyticsProviderEvent(
                feature = AnalyticsProviderEvent.Feature.Logout,
                action = AnalyticsProviderEvent.Action.SignIn,
                engagement = AnalyticsProviderEvent.Engagement.LongPress,
                state = AnalyticsProviderEvent.OriginLike.Unknown,
                form = AnalyticsProviderEvent.Form.Radio,
            )
            // Back reports Unmute.
            TimelineEvent.Compose.Back -> AnalyticsProviderEvent(
                feature = AnalyticsProviderEvent.Feature.Logout,
                action = AnalyticsProviderEvent.Action.Unmute,
                engagement = AnalyticsProviderEvent.Engagement.LongPress,
                state = AnalyticsProviderEvent.OriginLike.Unknown,
                form = AnalyticsProviderEvent.Form.Radio,
            )
            TimelineEvent.Compose.Next -> AnalyticsProviderEvent(
                feature = AnalyticsProviderEvent.Feature.Logout,
                action = AnalyticsProviderEvent.Action.Skip,
                engagement = AnalyticsProviderEvent.Engagement.LongPress,
                state = AnalyticsProviderEvent.OriginLike.Unknown,
                form = AnalyticsProviderEvent.Form.Radio,
            )
            // Skip reports Restore, while the Skip action belongs to the Next branch above.
            // Swapping the two would change what each event reports.
            TimelineEvent.Compose.Skip -> AnalyticsProviderEvent(
                feature = AnalyticsProviderEvent.Feature.Logout,
                action = AnalyticsProviderEvent.Action.Restore,
                engagement = AnalyticsProviderEvent.Engagement.LongPress,
                state = AnalyticsProviderEvent.OriginLike.Unknown,
                form = AnalyticsProviderEvent.Form.Radio,
            )
            // Done reports Drag, and Finish below reports Verify. Both keep the shared LongPress,
            // Unknown and Radio values.
            TimelineEvent.Compose.Done -> AnalyticsProviderEvent(
                feature = AnalyticsProviderEvent.Feature.Logout,
                action = AnalyticsProviderEvent.Action.Drag,
                engagement = AnalyticsProviderEvent.Engagement.LongPress,
                state = AnalyticsProviderEvent.OriginLike.Unknown,
                form = AnalyticsProviderEvent.Form.Radio,
            )
            TimelineEvent.Compose.Finish -> AnalyticsProviderEvent(
                feature = AnalyticsProviderEvent.Feature.Logout,
                action = AnalyticsProviderEvent.Action.Verify,
                engagement = AnalyticsProviderEvent.Engagement.LongPress,
                state = AnalyticsProviderEvent.OriginLike.Unknown,
                form = AnalyticsProviderEvent.Form.Radio,
            )
            // Retry reports Start, not the Retry action that TaskMapper uses for its Cleared and
            // Reset events.
            TimelineEvent.Compose.Retry -> AnalyticsProviderEvent(
                feature = AnalyticsProviderEvent.Feature.Logout,
                action = AnalyticsProviderEvent.Action.Start,
                engagement = AnalyticsProviderEvent.Engagement.LongPress,
                state = AnalyticsProviderEvent.OriginLike.Unknown,
                form = AnalyticsProviderEvent.Form.Radio,
            )
        }
    }
}
