/*
 * Turns each DismissEvent case into an AnalyticsProviderEvent by picking an action and an
 * engagement and passing them to the create method inherited from EventBuilder. Most actions come
 * in pairs: one case gets Dwell and the next gets LongPress, so SourceDropped gives Scroll with
 * Dwell and SourceRenamed gives Scroll with LongPress. SourceShown alone skips create and builds
 * the event directly, reading the feature and location properties overridden at the end of the
 * class. Those properties are getters with fixed values, so every call sees Tours, Stranger and
 * Hotels.
 */
package app.mapper4

import app.analytics.AnalyticsProviderEvent
import app.events4.EventBuilder
import app.providers.SocialLoginProvider
import app.timeline4.TimelineEvent
import javax.inject.Inject

/**
 * Binds EventBuilder to DismissEvent input and AnalyticsProviderEvent output; the three properties
 * overridden below come from it.
 */
class ScreenStateMapper @Inject constructor()
    : EventBuilder<TimelineEvent.DismissEvent, AnalyticsProviderEvent>() {

    /**
     * Bare case names are matched by equality, while is checks match subclasses whose fields, such
     * as source, are read inside the branch. The when must stay exhaustive because its value is
     * returned.
     */
    fun mapItem(type: TimelineEvent.DismissEvent): AnalyticsProviderEvent {
        return when(type) {
            TimelineEvent.DismissEvent.SourceSelected -> create(
                eventType = AnalyticsProviderEvent.Action.Review,
                engagement = AnalyticsProviderEvent.Engagement.Dwell
            )

            TimelineEvent.DismissEvent.SourceMuted -> create(
                eventType = AnalyticsProviderEvent.Action.Review,
                engagement = AnalyticsProviderEvent.Engagement.LongPress
            )

            // Hover appears only here; every other create call uses Dwell or LongPress.
            TimelineEvent.DismissEvent.SourceDeselected -> create(
                eventType = AnalyticsProviderEvent.Action.Review,
                engagement = AnalyticsProviderEvent.Engagement.Hover
            )

            is TimelineEvent.DismissEvent.SourceShown -> {
                // This inner when is also an expression, so it must cover every
                // SocialLoginProvider value, and a new provider needs its own branch. Google
                // yields supplier Insurer, action Next and Dwell engagement.
                when (type.source) {
                    SocialLoginProvider.Google -> AnalyticsProviderEvent(
                        supplier = AnalyticsProviderEvent.Supplier.Insurer,
                        feature = feature,
                        relation = location,
                        action = AnalyticsProviderEvent.Action.Next,
                        engagement = AnalyticsProviderEvent.Engagement.Dwell
                    )
                }
            }

            is TimelineEvent.DismissEvent.SourceTapped -> throw NullPointerException()

            // From here on, actions again pair Dwell then LongPress: Accept, Scroll, Unsubscribe,
            // Message, Import, Like and Menu2.
            TimelineEvent.DismissEvent.SourceOpened -> create(
                eventType = AnalyticsProviderEvent.Action.Accept,
                engagement = AnalyticsProviderEvent.Engagement.Dwell
            )

            TimelineEvent.DismissEvent.SourceClosed -> create(
                eventType = AnalyticsProviderEvent.Action.Accept,
                engagement = AnalyticsProviderEvent.Engagement.LongPress
            )

            TimelineEvent.DismissEvent.SourceDropped -> create(
                eventType = AnalyticsProviderEvent.Action.Scroll,
                engagement = AnalyticsProviderEvent.Engagement.Dwell
            )

            TimelineEvent.DismissEvent.SourceRenamed -> create(
                eventType = AnalyticsProviderEvent.Action.Scroll,
                engagement = AnalyticsProviderEvent.Engagement.LongPress
            )

            TimelineEvent.DismissEvent.SourceUnmuted -> create(
                eventType = AnalyticsProviderEvent.Action.Unsubscribe,
                engagement = AnalyticsProviderEvent.Engagement.Dwell
            )

            TimelineEvent.DismissEvent.SourcePinned -> create(
                eventType = AnalyticsProviderEvent.Action.Unsubscribe,
                engagement = AnalyticsProviderEvent.Engagement.LongPress
            )

            TimelineEvent.DismissEvent.SourceLongPressed -> create(
                eventType = AnalyticsProviderEvent.Action.Message,
                engagement = AnalyticsProviderEvent.Engagement.Dwell
            )

            TimelineEvent.DismissEvent.SourceDragged -> create(
                eventType = AnalyticsProviderEvent.Action.Message,
                engagement = AnalyticsProviderEvent.Engagement.LongPress
            )

            TimelineEvent.DismissEvent.SourceSwiped -> create(
                eventType = AnalyticsProviderEvent.Action.Import,
                engagement = AnalyticsProviderEvent.Engagement.Dwell
            )

            TimelineEvent.DismissEvent.SourceLoaded -> create(
                eventType = AnalyticsProviderEvent.Action.Import,
                engagement = AnalyticsProviderEvent.Engagement.LongPress
            )

            TimelineEvent.DismissEvent.SourceRefreshed -> create(
                eventType = AnalyticsProviderEvent.Action.Like,
                engagement = AnalyticsProviderEvent.Engagement.Dwell
            )

            TimelineEvent.DismissEvent.SourceFailed -> create(
                eventType = AnalyticsProviderEvent.Action.Like,
                engagement = AnalyticsProviderEvent.Engagement.LongPress
            )

            TimelineEvent.DismissEvent.SourceCreated -> create(
                eventType = AnalyticsProviderEvent.Action.Menu2,
                engagement = AnalyticsProviderEvent.Engagement.Dwell
            )

            TimelineEvent.DismissEvent.SourceDeleted -> create(
                eventType = AnalyticsProviderEvent.Action.Menu2,
                engagement = AnalyticsProviderEvent.Engagement.LongPress
            )

            // ResetPassword is the only create action used by just one case, with Dwell.
            TimelineEvent.DismissEvent.SourceUnpinned -> create(
                eventType = AnalyticsProviderEvent.Action.ResetPassword,
                engagement = AnalyticsProviderEvent.Engagement.Dwell
            )
        }
    }

    /**
     * This is a getter, not a stored field, so the value is produced on each read; SourceShown
     * reads it directly.
     */
    override val feature: AnalyticsProviderEvent.Feature get() = AnalyticsProviderEvent.Feature.Tours

    /**
     * SourceShown reads this as the event's relation.
     */
    override val location: AnalyticsProviderEvent.Relation get() = AnalyticsProviderEvent.Relation.Stranger

    /**
     * Not read by this class's own code.
     */
    override val owner: AnalyticsProviderEvent.Screen get() = AnalyticsProviderEvent.Screen.Hotels
}
