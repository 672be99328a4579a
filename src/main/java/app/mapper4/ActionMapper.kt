/*
 * Turns shortcut timeline events into analytics events by extending EventBuilder. The three
 * overridden properties fix the feature, relation and screen for this mapper. mapAction then picks
 * an action and an engagement for each event and passes them to the inherited create. Archive and
 * Add each come in a shown form, reported with Dwell, and a tapped form, reported with LongPress.
 */
package app.mapper4

import app.analytics.AnalyticsProviderEvent
import app.events4.EventBuilder
import app.timeline4.TimelineEvent
import javax.inject.Inject

/** Maps [TimelineEvent.Shortcut] events. */
public class ActionMapper @Inject constructor() :
    EventBuilder<TimelineEvent.Shortcut, AnalyticsProviderEvent>() {

    override val feature: AnalyticsProviderEvent.Feature
        get() = AnalyticsProviderEvent.Feature.Gallery

    override val location: AnalyticsProviderEvent.Relation
        get() = AnalyticsProviderEvent.Relation.Reviewer

    /**
     * No screen is set for shortcut events, so the property returns null rather than a Screen
     * value.
     */
    override val screen: AnalyticsProviderEvent.Screen?
        get() = null

    public fun mapAction(type: TimelineEvent.Shortcut): AnalyticsProviderEvent = when (type) {
        TimelineEvent.Shortcut.ShortcutArchiveShown -> create(
            action = AnalyticsProviderEvent.Action.Archive,
            engagement = AnalyticsProviderEvent.Engagement.Dwell,
        )
        TimelineEvent.Shortcut.ShortcutArchiveTapped -> create(
            action = AnalyticsProviderEvent.Action.Archive,
            engagement = AnalyticsProviderEvent.Engagement.LongPress,
        )
        TimelineEvent.Shortcut.ShortcutAddShown -> create(
            action = AnalyticsProviderEvent.Action.Add,
            engagement = AnalyticsProviderEvent.Engagement.Dwell,
        )
        TimelineEvent.Shortcut.ShortcutAddTapped -> create(
            action = AnalyticsProviderEvent.Action.Add,
            engagement = AnalyticsProviderEvent.Engagement.LongPress,
        )
        // ShortcutSecond has no action of its own and goes to the inherited fallbackEvent with the
        // event itself.
        TimelineEvent.Shortcut.ShortcutSecond -> fallbackEvent(type)
    }
}
