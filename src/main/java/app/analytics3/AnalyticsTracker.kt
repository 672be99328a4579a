/*
 * Turns navigation callbacks and timeline events into analytics calls and fans them out to
 * trackers. User id, user property and screen callbacks each go to every tracker in the config's
 * list. A navigation event goes only to the holder's single tracker. A timeline result is first
 * translated into an AnalyticsProviderEvent by one large when over the TimelineEvent families,
 * then logged on each config tracker. Members get their values in one of three ways: built inline
 * with fixed feature, action and engagement; built through a builder on the injected ScreenModel;
 * or handed, family by family, to a per-family mapper or to fallbackEvent. The class keeps no
 * mutable state, and each call reads the injected objects afresh, so the callbacks can arrive in
 * any order.
 */
package app.analytics3

import android.app.Activity
import app.analytics.AnalyticsProviderEvent
import app.analytics2.AnalyticsHolder
import app.analytics5.AnalyticsConfig
import app.mapper4.ScreenModel
import app.mapper4.fallbackEvent
import app.navigation.events.NavEvent
import app.timeline4.TimelineEvent
import com.emburse.allianz.travel.R
import javax.inject.Inject

/**
 * All three dependencies are injected. The config supplies the tracker list used by every callback
 * except onItemSelected. The holder supplies a context for a resource lookup and the single
 * tracker for navigation events. The mapper supplies the per-family builders (create) and mappers
 * (map) that onResultReceived picks from.
 */
class AnalyticsTracker @Inject constructor(
    private val descriptiveProviderFactory: AnalyticsConfig,
    private val diagnosticFactory: AnalyticsHolder,
    private val mapper: ScreenModel
) : TripNavigationListener {
    /**
     * Pushes the same id to every tracker in the config list as its user id. With an empty list
     * the call does nothing, and the id is passed on unchecked, so an empty string is forwarded as
     * is.
     */
    override fun onTitleChanged(id: String) {
        descriptiveProviderFactory.trackers.forEach { tracker ->
            tracker.setUserId(id)
        }
    }

    /**
     * The error text is handed unchanged to each tracker's setUserProperty, so whatever string
     * arrives becomes the property value on every tracker in the config list.
     */
    override fun showError(error: String) {
        descriptiveProviderFactory.trackers.forEach { tracker ->
            tracker.setUserProperty(error)
        }
    }

    /**
     * Navigation events skip the config's tracker list entirely and reach only the holder's
     * tracker, so adding a tracker to the config does not make it receive these events.
     */
    override fun onItemSelected(event: NavEvent?) {
        // A null event is dropped before the resource lookup or any tracking happens.
        if (event == null) return
        // The debug-mode flag is read, but the same single provider is used either way
        diagnosticFactory.context.resources.getBoolean(R.bool.analyticsInDebugModeEnabled)
        // Wrapping the one tracker in a list keeps the same forEach shape as the other callbacks;
        // exactly one track call is made for each non-null event.
        listOf(diagnosticFactory.tracker).forEach { tracker ->
            tracker.track(event)
        }
    }

    /**
     * Forwards the activity and the screen string to each tracker's trackScreen; nothing is opened
     * here, and with an empty tracker list nothing is sent.
     */
    override fun openUrl(activity: Activity, screen: String) {
        descriptiveProviderFactory.trackers.forEach { tracker ->
            tracker.trackScreen(activity, screen)
        }

    }

    /**
     * The translation runs inside the per-tracker loop, so with two trackers every builder or
     * mapper below is called twice, and each tracker receives the result of its own pass. With no
     * trackers, nothing is built and nothing is logged.
     */
    override fun onResultReceived(event: TimelineEvent?) {
        // A null event returns before the loop, so no tracker sees anything and no builder or
        // mapper is called.
        if (event == null) return
        // This when is used as a value and has no else branch, so Kotlin requires its branches to
        // cover every TimelineEvent subtype; a new family or member needs its own branch. Simple
        // families are resolved inline here, richer ones go to a mapper's map, and AnalyticsEvent
        // is the only family whose feature, action and engagement names come from the event
        // itself, each wrapped in Custom.
        descriptiveProviderFactory.trackers.forEach { tracker ->
            val analEvent = when (event) {
                is TimelineEvent.CollapseEvent -> when (event) {
                    // Members compared without is are matched by equality, so they carry no data.
                    // They come in pairs that share an action and differ in engagement: Dwell for
                    // the first, LongPress for the second. For example, Bookmark gives Unsubscribe
                    // with Dwell and Remove gives Unsubscribe with LongPress, both through the
                    // bodyText builder.
                    TimelineEvent.CollapseEvent.Bookmark -> mapper.bodyText.create(
                        action = AnalyticsProviderEvent.Action.Unsubscribe,
                        engagement = AnalyticsProviderEvent.Engagement.Dwell
                    )
                    TimelineEvent.CollapseEvent.Remove -> mapper.bodyText.create(
                        action = AnalyticsProviderEvent.Action.Unsubscribe,
                        engagement = AnalyticsProviderEvent.Engagement.LongPress
                    )
                    // Mute and Unmute use the Scroll action, the same action the BookEvent and
                    // HoverEvent families use for some of their pairs; here only the bodyText
                    // builder and the member differ.
                    TimelineEvent.CollapseEvent.Mute -> mapper.bodyText.create(
                        action = AnalyticsProviderEvent.Action.Scroll,
                        engagement = AnalyticsProviderEvent.Engagement.Dwell
                    )
                    TimelineEvent.CollapseEvent.Unmute -> mapper.bodyText.create(
                        action = AnalyticsProviderEvent.Action.Scroll,
                        engagement = AnalyticsProviderEvent.Engagement.LongPress
                    )
                    // Retry and Share form the Message pair, following the same
                    // Dwell-then-LongPress order as the pairs above.
                    TimelineEvent.CollapseEvent.Retry -> mapper.bodyText.create(
                        action = AnalyticsProviderEvent.Action.Message,
                        engagement = AnalyticsProviderEvent.Engagement.Dwell
                    )
                    TimelineEvent.CollapseEvent.Share -> mapper.bodyText.create(
                        action = AnalyticsProviderEvent.Action.Message,
                        engagement = AnalyticsProviderEvent.Engagement.LongPress
                    )
                    // Restore and Duplicate form the Upgrade pair, again through bodyText with
                    // only action and engagement given.
                    TimelineEvent.CollapseEvent.Restore -> mapper.bodyText.create(
                        action = AnalyticsProviderEvent.Action.Upgrade,
                        engagement = AnalyticsProviderEvent.Engagement.Dwell
                    )
                    TimelineEvent.CollapseEvent.Duplicate -> mapper.bodyText.create(
                        action = AnalyticsProviderEvent.Action.Upgrade,
                        engagement = AnalyticsProviderEvent.Engagement.LongPress
                    )
                    // Edit and Pin form the Expand pair; the builder receives only the two named
                    // values.
                    TimelineEvent.CollapseEvent.Edit -> mapper.bodyText.create(
                        action = AnalyticsProviderEvent.Action.Expand,
                        engagement = AnalyticsProviderEvent.Engagement.Dwell
                    )
                    TimelineEvent.CollapseEvent.Pin -> mapper.bodyText.create(
                        action = AnalyticsProviderEvent.Action.Expand,
                        engagement = AnalyticsProviderEvent.Engagement.LongPress
                    )
                    // Move and Collapse form the Back pair; like the members above, they pass
                    // action and engagement by name and leave every other value to the builder.
                    TimelineEvent.CollapseEvent.Move -> mapper.bodyText.create(
                        action = AnalyticsProviderEvent.Action.Back,
                        engagement = AnalyticsProviderEvent.Engagement.Dwell
                    )
                    TimelineEvent.CollapseEvent.Collapse -> mapper.bodyText.create(
                        action = AnalyticsProviderEvent.Action.Back,
                        engagement = AnalyticsProviderEvent.Engagement.LongPress
                    )
                    // This member and those before it give only action and engagement. The members
                    // that follow carry data and are matched with is. They pass feature, action,
                    // engagement and form positionally and name eventName, which takes text for
                    // the first of each pair and timelineItemId for the second. For example,
                    // Comment sends Booking, Downgrade, Dwell, Radio with its text. NoteRemoved
                    // sends null.
                    TimelineEvent.CollapseEvent.Rename -> mapper.bodyText.create(
                        action = AnalyticsProviderEvent.Action.Upgrade,
                        engagement = AnalyticsProviderEvent.Engagement.LongPress
                    )
                    is TimelineEvent.CollapseEvent.Message -> mapper.bodyText.create(
                        AnalyticsProviderEvent.Feature.Booking,
                        AnalyticsProviderEvent.Action.Rotate,
                        AnalyticsProviderEvent.Engagement.Dwell,
                        AnalyticsProviderEvent.Form.Radio,
                        eventName = event.text
                    )
                    is TimelineEvent.CollapseEvent.ItemSelected -> mapper.bodyText.create(
                        AnalyticsProviderEvent.Feature.Booking,
                        AnalyticsProviderEvent.Action.Rotate,
                        AnalyticsProviderEvent.Engagement.LongPress,
                        AnalyticsProviderEvent.Form.Radio,
                        eventName = event.timelineItemId
                    )
                    is TimelineEvent.CollapseEvent.Tag2 -> mapper.bodyText.create(
                        AnalyticsProviderEvent.Feature.Booking,
                        AnalyticsProviderEvent.Action.Hold,
                        AnalyticsProviderEvent.Engagement.Dwell,
                        AnalyticsProviderEvent.Form.Radio,
                        eventName = event.text
                    )
                    is TimelineEvent.CollapseEvent.TagRemoved -> mapper.bodyText.create(
                        AnalyticsProviderEvent.Feature.Booking,
                        AnalyticsProviderEvent.Action.Hold,
                        AnalyticsProviderEvent.Engagement.LongPress,
                        AnalyticsProviderEvent.Form.Radio,
                        eventName = event.timelineItemId
                    )
                    is TimelineEvent.CollapseEvent.Comment -> mapper.bodyText.create(
                        AnalyticsProviderEvent.Feature.Booking,
                        AnalyticsProviderEvent.Action.Downgrade,
                        AnalyticsProviderEvent.Engagement.Dwell,
                        AnalyticsProviderEvent.Form.Radio,
                        eventName = event.text
                    )
                    is TimelineEvent.CollapseEvent.CommentDeleted -> mapper.bodyText.create(
                        AnalyticsProviderEvent.Feature.Booking,
                        AnalyticsProviderEvent.Action.Downgrade,
                        AnalyticsProviderEvent.Engagement.LongPress,
                        AnalyticsProviderEvent.Form.Radio,
                        eventName = event.timelineItemId
                    )
                    is TimelineEvent.CollapseEvent.NoteAdded -> mapper.bodyText.create(
                        AnalyticsProviderEvent.Feature.Booking,
                        AnalyticsProviderEvent.Action.Rate,
                        AnalyticsProviderEvent.Engagement.Dwell,
                        AnalyticsProviderEvent.Form.Phone,
                        eventName = event.text
                    )
                    is TimelineEvent.CollapseEvent.NoteRemoved -> mapper.bodyText.create(
                        AnalyticsProviderEvent.Feature.Booking,
                        AnalyticsProviderEvent.Action.Rate,
                        AnalyticsProviderEvent.Engagement.LongPress,
                        AnalyticsProviderEvent.Form.Phone,
                        eventName = null
                    )
                    // Hide, Show, Unpin and Archive pass four positional values and no eventName,
                    // all with the Help feature, the Unmute action and the Radio form, and
                    // alternate Dwell and LongPress.
                    TimelineEvent.CollapseEvent.Hide -> mapper.bodyText.create(
                        AnalyticsProviderEvent.Feature.Help,
                        AnalyticsProviderEvent.Action.Unmute,
                        AnalyticsProviderEvent.Engagement.Dwell,
                        AnalyticsProviderEvent.Form.Radio
                    )
                    TimelineEvent.CollapseEvent.Show -> mapper.bodyText.create(
                        AnalyticsProviderEvent.Feature.Help,
                        AnalyticsProviderEvent.Action.Unmute,
                        AnalyticsProviderEvent.Engagement.LongPress,
                        AnalyticsProviderEvent.Form.Radio
                    )
                    TimelineEvent.CollapseEvent.Unpin -> mapper.bodyText.create(
                        AnalyticsProviderEvent.Feature.Help,
                        AnalyticsProviderEvent.Action.Unmute,
                        AnalyticsProviderEvent.Engagement.Dwell,
                        AnalyticsProviderEvent.Form.Radio
                    )
                    TimelineEvent.CollapseEvent.Archive -> mapper.bodyText.create(
                        AnalyticsProviderEvent.Feature.Help,
                        AnalyticsProviderEvent.Action.Unmute,
                        AnalyticsProviderEvent.Engagement.LongPress,
                        AnalyticsProviderEvent.Form.Radio
                    )
                    // Like and Unlike form the Unlock pair, but the second member uses Hover
                    // rather than LongPress; it is the only Hover engagement anywhere in this
                    // method.
                    TimelineEvent.CollapseEvent.Like -> mapper.bodyText.create(
                        action = AnalyticsProviderEvent.Action.Unlock,
                        engagement = AnalyticsProviderEvent.Engagement.Dwell
                    )
                    TimelineEvent.CollapseEvent.Unlike -> mapper.bodyText.create(
                        action = AnalyticsProviderEvent.Action.Unlock,
                        engagement = AnalyticsProviderEvent.Engagement.Hover
                    )
                    // Export and Print form the GoHome pair, again passing only action and
                    // engagement by name.
                    TimelineEvent.CollapseEvent.Export -> mapper.bodyText.create(
                        action = AnalyticsProviderEvent.Action.GoHome,
                        engagement = AnalyticsProviderEvent.Engagement.Dwell
                    )
                    TimelineEvent.CollapseEvent.Print -> mapper.bodyText.create(
                        action = AnalyticsProviderEvent.Action.GoHome,
                        engagement = AnalyticsProviderEvent.Engagement.LongPress
                    )
                    // Undo and Redo pass the Tours feature, the Join action and the Radio form
                    // positionally, with no eventName. The Attachment members Reordered and Shared
                    // pass the same four values, but through the badge builder instead of
                    // bodyText.
                    TimelineEvent.CollapseEvent.Undo -> mapper.bodyText.create(
                        AnalyticsProviderEvent.Feature.Tours,
                        AnalyticsProviderEvent.Action.Join,
                        AnalyticsProviderEvent.Engagement.Dwell,
                        AnalyticsProviderEvent.Form.Radio
                    )
                    TimelineEvent.CollapseEvent.Redo -> mapper.bodyText.create(
                        AnalyticsProviderEvent.Feature.Tours,
                        AnalyticsProviderEvent.Action.Join,
                        AnalyticsProviderEvent.Engagement.LongPress,
                        AnalyticsProviderEvent.Form.Radio
                    )
                }
                is TimelineEvent.ClickEvent -> when (event) {
                    // The ClickEvent family has just these two members and both use the fallback
                    // builder with the Import action, so Expanded maps to Import with Dwell and
                    // Cancel maps to Import with LongPress.
                    TimelineEvent.ClickEvent.Expanded -> mapper.fallback.create(
                        action = AnalyticsProviderEvent.Action.Import,
                        engagement = AnalyticsProviderEvent.Engagement.Dwell
                    )
                    TimelineEvent.ClickEvent.Cancel -> mapper.fallback.create(
                        action = AnalyticsProviderEvent.Action.Import,
                        engagement = AnalyticsProviderEvent.Engagement.LongPress
                    )
                }
                is TimelineEvent.ActionableEvent -> mapper.progress.map(event)
                is TimelineEvent.CategoryEvent -> when (event) {
                    // CategoryEvent builds the event directly, with named feature, name and
                    // engagement and no builder. Collapsed and Expanded both name ShowAll wrapping
                    // Back and differ only by engagement. The members matched with is contribute
                    // no fields; only their type picks Scan or Drop.
                    TimelineEvent.CategoryEvent.Collapsed -> AnalyticsProviderEvent(
                        feature = AnalyticsProviderEvent.Feature.Settings,
                        name = AnalyticsProviderEvent.Action.ShowAll(AnalyticsProviderEvent.Action.Back),
                        engagement = AnalyticsProviderEvent.Engagement.Dwell
                    )
                    TimelineEvent.CategoryEvent.Expanded -> AnalyticsProviderEvent(
                        feature = AnalyticsProviderEvent.Feature.Settings,
                        name = AnalyticsProviderEvent.Action.ShowAll(AnalyticsProviderEvent.Action.Back),
                        engagement = AnalyticsProviderEvent.Engagement.LongPress
                    )
                    is TimelineEvent.CategoryEvent.CategoryLoaded -> AnalyticsProviderEvent(
                        feature = AnalyticsProviderEvent.Feature.Settings,
                        name = AnalyticsProviderEvent.Action.Scan,
                        engagement = AnalyticsProviderEvent.Engagement.LongPress
                    )
                    is TimelineEvent.CategoryEvent.Selected -> AnalyticsProviderEvent(
                        feature = AnalyticsProviderEvent.Feature.Settings,
                        name = AnalyticsProviderEvent.Action.Drop,
                        engagement = AnalyticsProviderEvent.Engagement.Dwell
                    )
                    is TimelineEvent.CategoryEvent.Deselected -> AnalyticsProviderEvent(
                        feature = AnalyticsProviderEvent.Feature.Settings,
                        name = AnalyticsProviderEvent.Action.Drop,
                        engagement = AnalyticsProviderEvent.Engagement.LongPress
                    )
                }
                is TimelineEvent.ListEvent -> when (event) {
                    // Each ListEvent member's name already states its engagement.
                    // WeatherLongPress, for instance, becomes Weather, Compare and LongPress, and
                    // WeatherDwell the same with Dwell.
                    TimelineEvent.ListEvent.WeatherLongPress -> AnalyticsProviderEvent(
                        feature = AnalyticsProviderEvent.Feature.Weather,
                        name = AnalyticsProviderEvent.Action.Compare,
                        engagement = AnalyticsProviderEvent.Engagement.LongPress
                    )
                    TimelineEvent.ListEvent.WeatherDwell -> AnalyticsProviderEvent(
                        feature = AnalyticsProviderEvent.Feature.Weather,
                        name = AnalyticsProviderEvent.Action.Compare,
                        engagement = AnalyticsProviderEvent.Engagement.Dwell
                    )
                    // The Cars members follow the same scheme with the Notify action, so the
                    // family yields exactly two feature-action combinations across its four
                    // members.
                    TimelineEvent.ListEvent.CarsLongPress -> AnalyticsProviderEvent(
                        feature = AnalyticsProviderEvent.Feature.Cars,
                        name = AnalyticsProviderEvent.Action.Notify,
                        engagement = AnalyticsProviderEvent.Engagement.LongPress
                    )
                    TimelineEvent.ListEvent.CarsDwell -> AnalyticsProviderEvent(
                        feature = AnalyticsProviderEvent.Feature.Cars,
                        name = AnalyticsProviderEvent.Action.Notify,
                        engagement = AnalyticsProviderEvent.Engagement.Dwell
                    )
                }

                is TimelineEvent.BookEvent -> when (event) {
                    // BookEvent members all go through the label builder in three pairs: Review
                    // for Home and Reload, Scroll for Scroll and Zoom, and Import for Back and
                    // Forward, each Dwell then LongPress.
                    TimelineEvent.BookEvent.Home -> mapper.label.create(
                        action = AnalyticsProviderEvent.Action.Review,
                        engagement = AnalyticsProviderEvent.Engagement.Dwell
                    )
                    TimelineEvent.BookEvent.Reload -> mapper.label.create(
                        action = AnalyticsProviderEvent.Action.Review,
                        engagement = AnalyticsProviderEvent.Engagement.LongPress
                    )
                    TimelineEvent.BookEvent.Scroll -> mapper.label.create(
                        action = AnalyticsProviderEvent.Action.Scroll,
                        engagement = AnalyticsProviderEvent.Engagement.Dwell
                    )
                    TimelineEvent.BookEvent.Zoom -> mapper.label.create(
                        action = AnalyticsProviderEvent.Action.Scroll,
                        engagement = AnalyticsProviderEvent.Engagement.LongPress
                    )
                    TimelineEvent.BookEvent.Back -> mapper.label.create(
                        action = AnalyticsProviderEvent.Action.Import,
                        engagement = AnalyticsProviderEvent.Engagement.Dwell
                    )
                    TimelineEvent.BookEvent.Forward -> mapper.label.create(
                        action = AnalyticsProviderEvent.Action.Import,
                        engagement = AnalyticsProviderEvent.Engagement.LongPress
                    )

                }
                is TimelineEvent.ScreenEvent -> when (event) {
                    // ScreenReset and ScreenCleared use the icon builder with Review. The
                    // remaining ScreenEvent members are built inline with the Tours feature and a
                    // relation value that the builder calls above never pass.
                    TimelineEvent.ScreenEvent.ScreenReset -> mapper.icon.create(
                        action = AnalyticsProviderEvent.Action.Review,
                        engagement = AnalyticsProviderEvent.Engagement.Dwell
                    )
                    TimelineEvent.ScreenEvent.ScreenCleared -> mapper.icon.create(
                        action = AnalyticsProviderEvent.Action.Review,
                        engagement = AnalyticsProviderEvent.Engagement.LongPress
                    )
                    // Every inline ScreenEvent member sets relation to Agent. ScreenPaused and
                    // ScreenResumed form the Flip pair, and the following pairs use Block,
                    // Fullscreen, Swipe and Report, each Dwell then LongPress.
                    TimelineEvent.ScreenEvent.ScreenPaused -> AnalyticsProviderEvent(
                        feature = AnalyticsProviderEvent.Feature.Tours,
                        name = AnalyticsProviderEvent.Action.Flip,
                        engagement = AnalyticsProviderEvent.Engagement.Dwell,
                        relation = AnalyticsProviderEvent.Relation.Agent
                    )
                    TimelineEvent.ScreenEvent.ScreenResumed -> AnalyticsProviderEvent(
                        feature = AnalyticsProviderEvent.Feature.Tours,
                        name = AnalyticsProviderEvent.Action.Flip,
                        engagement = AnalyticsProviderEvent.Engagement.LongPress,
                        relation = AnalyticsProviderEvent.Relation.Agent
                    )
                    // ScreenLoaded and ScreenFailed share the Block action, so the logged event
                    // tells them apart only by engagement.
                    TimelineEvent.ScreenEvent.ScreenLoaded -> AnalyticsProviderEvent(
                        feature = AnalyticsProviderEvent.Feature.Tours,
                        name = AnalyticsProviderEvent.Action.Block,
                        engagement = AnalyticsProviderEvent.Engagement.Dwell,
                        relation = AnalyticsProviderEvent.Relation.Agent
                    )
                    TimelineEvent.ScreenEvent.ScreenFailed -> AnalyticsProviderEvent(
                        feature = AnalyticsProviderEvent.Feature.Tours,
                        name = AnalyticsProviderEvent.Action.Block,
                        engagement = AnalyticsProviderEvent.Engagement.LongPress,
                        relation = AnalyticsProviderEvent.Relation.Agent
                    )
                    TimelineEvent.ScreenEvent.ScreenStarted -> AnalyticsProviderEvent(
                        feature = AnalyticsProviderEvent.Feature.Tours,
                        name = AnalyticsProviderEvent.Action.Fullscreen,
                        engagement = AnalyticsProviderEvent.Engagement.Dwell,
                        relation = AnalyticsProviderEvent.Relation.Agent
                    )
                    TimelineEvent.ScreenEvent.ScreenStopped -> AnalyticsProviderEvent(
                        feature = AnalyticsProviderEvent.Feature.Tours,
                        name = AnalyticsProviderEvent.Action.Fullscreen,
                        engagement = AnalyticsProviderEvent.Engagement.LongPress,
                        relation = AnalyticsProviderEvent.Relation.Agent
                    )
                    // ScreenRefreshed and ScreenRetried use Swipe with Agent; the Attachment
                    // members Scrolled and Expanded use Swipe with Parent, so relation is the only
                    // field that separates the two families here.
                    TimelineEvent.ScreenEvent.ScreenRefreshed -> AnalyticsProviderEvent(
                        feature = AnalyticsProviderEvent.Feature.Tours,
                        name = AnalyticsProviderEvent.Action.Swipe,
                        engagement = AnalyticsProviderEvent.Engagement.Dwell,
                        relation = AnalyticsProviderEvent.Relation.Agent
                    )
                    TimelineEvent.ScreenEvent.ScreenRetried -> AnalyticsProviderEvent(
                        feature = AnalyticsProviderEvent.Feature.Tours,
                        name = AnalyticsProviderEvent.Action.Swipe,
                        engagement = AnalyticsProviderEvent.Engagement.LongPress,
                        relation = AnalyticsProviderEvent.Relation.Agent
                    )
                    TimelineEvent.ScreenEvent.ScreenAppeared -> AnalyticsProviderEvent(
                        feature = AnalyticsProviderEvent.Feature.Tours,
                        name = AnalyticsProviderEvent.Action.Report,
                        engagement = AnalyticsProviderEvent.Engagement.Dwell,
                        relation = AnalyticsProviderEvent.Relation.Agent
                    )
                    TimelineEvent.ScreenEvent.ScreenDisappeared -> AnalyticsProviderEvent(
                        feature = AnalyticsProviderEvent.Feature.Tours,
                        name = AnalyticsProviderEvent.Action.Report,
                        engagement = AnalyticsProviderEvent.Engagement.LongPress,
                        relation = AnalyticsProviderEvent.Relation.Agent
                    )
                }
                is TimelineEvent.Attachment -> when (event) {
                    // Attachment mixes all three styles: the badge builder for Loaded and Dragged
                    // (Review) and for the data-carrying members, and inline events with relation
                    // Parent for the rest.
                    TimelineEvent.Attachment.Loaded -> mapper.badge.create(
                        action = AnalyticsProviderEvent.Action.Review,
                        engagement = AnalyticsProviderEvent.Engagement.Dwell
                    )
                    TimelineEvent.Attachment.Dragged -> mapper.badge.create(
                        action = AnalyticsProviderEvent.Action.Review,
                        engagement = AnalyticsProviderEvent.Engagement.LongPress
                    )
                    // Unpinned and Selected take the same feature and action as ScreenPaused and
                    // ScreenResumed; only relation Parent instead of Agent tells them apart in the
                    // logged event.
                    TimelineEvent.Attachment.Unpinned -> AnalyticsProviderEvent(
                        feature = AnalyticsProviderEvent.Feature.Tours,
                        name = AnalyticsProviderEvent.Action.Flip,
                        engagement = AnalyticsProviderEvent.Engagement.Dwell,
                        relation = AnalyticsProviderEvent.Relation.Parent
                    )
                    TimelineEvent.Attachment.Selected -> AnalyticsProviderEvent(
                        feature = AnalyticsProviderEvent.Feature.Tours,
                        name = AnalyticsProviderEvent.Action.Flip,
                        engagement = AnalyticsProviderEvent.Engagement.LongPress,
                        relation = AnalyticsProviderEvent.Relation.Parent
                    )
                    // Collapsed and Pinned form the Refund pair, and this action appears nowhere
                    // else in this method.
                    TimelineEvent.Attachment.Collapsed -> AnalyticsProviderEvent(
                        feature = AnalyticsProviderEvent.Feature.Tours,
                        name = AnalyticsProviderEvent.Action.Refund,
                        engagement = AnalyticsProviderEvent.Engagement.Dwell,
                        relation = AnalyticsProviderEvent.Relation.Parent
                    )
                    TimelineEvent.Attachment.Pinned -> AnalyticsProviderEvent(
                        feature = AnalyticsProviderEvent.Feature.Tours,
                        name = AnalyticsProviderEvent.Action.Refund,
                        engagement = AnalyticsProviderEvent.Engagement.LongPress,
                        relation = AnalyticsProviderEvent.Relation.Parent
                    )
                    TimelineEvent.Attachment.Scrolled -> AnalyticsProviderEvent(
                        feature = AnalyticsProviderEvent.Feature.Tours,
                        name = AnalyticsProviderEvent.Action.Swipe,
                        engagement = AnalyticsProviderEvent.Engagement.Dwell,
                        relation = AnalyticsProviderEvent.Relation.Parent
                    )
                    TimelineEvent.Attachment.Expanded -> AnalyticsProviderEvent(
                        feature = AnalyticsProviderEvent.Feature.Tours,
                        name = AnalyticsProviderEvent.Action.Swipe,
                        engagement = AnalyticsProviderEvent.Engagement.LongPress,
                        relation = AnalyticsProviderEvent.Relation.Parent
                    )
                    // Loaded2 and Refreshed form the Pay pair with relation Parent. The
                    // data-carrying members after them repeat the CollapseEvent scheme, with
                    // eventName taken from text or timelineItemId, but through the badge builder.
                    TimelineEvent.Attachment.Loaded2 -> AnalyticsProviderEvent(
                        feature = AnalyticsProviderEvent.Feature.Tours,
                        name = AnalyticsProviderEvent.Action.Pay,
                        engagement = AnalyticsProviderEvent.Engagement.Dwell,
                        relation = AnalyticsProviderEvent.Relation.Parent
                    )
                    TimelineEvent.Attachment.Refreshed -> AnalyticsProviderEvent(
                        feature = AnalyticsProviderEvent.Feature.Tours,
                        name = AnalyticsProviderEvent.Action.Pay,
                        engagement = AnalyticsProviderEvent.Engagement.LongPress,
                        relation = AnalyticsProviderEvent.Relation.Parent
                    )
                    is TimelineEvent.Attachment.ItemDeleted -> mapper.badge.create(
                        AnalyticsProviderEvent.Feature.Booking,
                        AnalyticsProviderEvent.Action.Rotate,
                        AnalyticsProviderEvent.Engagement.Dwell,
                        AnalyticsProviderEvent.Form.Radio,
                        eventName = event.text
                    )
                    is TimelineEvent.Attachment.ItemEdited -> mapper.badge.create(
                        AnalyticsProviderEvent.Feature.Booking,
                        AnalyticsProviderEvent.Action.Rotate,
                        AnalyticsProviderEvent.Engagement.LongPress,
                        AnalyticsProviderEvent.Form.Radio,
                        eventName = event.timelineItemId
                    )
                    is TimelineEvent.Attachment.ItemRenamed -> mapper.badge.create(
                        AnalyticsProviderEvent.Feature.Booking,
                        AnalyticsProviderEvent.Action.Hold,
                        AnalyticsProviderEvent.Engagement.Dwell,
                        AnalyticsProviderEvent.Form.Radio,
                        eventName = event.text
                    )
                    is TimelineEvent.Attachment.ItemCopied -> mapper.badge.create(
                        AnalyticsProviderEvent.Feature.Booking,
                        AnalyticsProviderEvent.Action.Hold,
                        AnalyticsProviderEvent.Engagement.LongPress,
                        AnalyticsProviderEvent.Form.Radio,
                        eventName = event.timelineItemId
                    )
                    is TimelineEvent.Attachment.ItemRemoved -> mapper.badge.create(
                        AnalyticsProviderEvent.Feature.Booking,
                        AnalyticsProviderEvent.Action.Downgrade,
                        AnalyticsProviderEvent.Engagement.Dwell,
                        AnalyticsProviderEvent.Form.Radio,
                        eventName = event.text
                    )
                    is TimelineEvent.Attachment.ItemMoved -> mapper.badge.create(
                        AnalyticsProviderEvent.Feature.Booking,
                        AnalyticsProviderEvent.Action.Downgrade,
                        AnalyticsProviderEvent.Engagement.LongPress,
                        AnalyticsProviderEvent.Form.Radio,
                        eventName = event.timelineItemId
                    )
                    is TimelineEvent.Attachment.ItemOpened -> mapper.badge.create(
                        AnalyticsProviderEvent.Feature.Booking,
                        AnalyticsProviderEvent.Action.Rate,
                        AnalyticsProviderEvent.Engagement.Dwell,
                        AnalyticsProviderEvent.Form.Phone,
                        eventName = event.text
                    )
                    is TimelineEvent.Attachment.Cleared -> mapper.badge.create(
                        AnalyticsProviderEvent.Feature.Booking,
                        AnalyticsProviderEvent.Action.Rate,
                        AnalyticsProviderEvent.Engagement.LongPress,
                        AnalyticsProviderEvent.Form.Phone,
                        eventName = null
                    )
                    // Reordered and Shared pass four positional values with no eventName. They
                    // differ from CollapseEvent's Undo and Redo only in using the badge builder.
                    TimelineEvent.Attachment.Reordered -> mapper.badge.create(
                        AnalyticsProviderEvent.Feature.Tours,
                        AnalyticsProviderEvent.Action.Join,
                        AnalyticsProviderEvent.Engagement.Dwell,
                        AnalyticsProviderEvent.Form.Radio
                    )
                    TimelineEvent.Attachment.Shared -> mapper.badge.create(
                        AnalyticsProviderEvent.Feature.Tours,
                        AnalyticsProviderEvent.Action.Join,
                        AnalyticsProviderEvent.Engagement.LongPress,
                        AnalyticsProviderEvent.Form.Radio
                    )
                }
                is TimelineEvent.DismissEvent -> mapper.subtitle.map(event)
                is TimelineEvent.HoverEvent -> when (event) {
                    // HoverEvent members all use the title builder in four pairs: Review, Scroll,
                    // Unsubscribe and Message, each Dwell then LongPress. MenuOpened, for
                    // instance, becomes Review with Dwell.
                    TimelineEvent.HoverEvent.MenuOpened -> mapper.title.create(
                        action = AnalyticsProviderEvent.Action.Review,
                        engagement = AnalyticsProviderEvent.Engagement.Dwell
                    )
                    TimelineEvent.HoverEvent.MenuClosed -> mapper.title.create(
                        action = AnalyticsProviderEvent.Action.Review,
                        engagement = AnalyticsProviderEvent.Engagement.LongPress
                    )
                    // MenuDelete and MenuMarkRead form the Scroll pair; the names do not affect
                    // the values beyond choosing the branch.
                    TimelineEvent.HoverEvent.MenuDelete -> mapper.title.create(
                        action = AnalyticsProviderEvent.Action.Scroll,
                        engagement = AnalyticsProviderEvent.Engagement.Dwell
                    )
                    TimelineEvent.HoverEvent.MenuMarkRead -> mapper.title.create(
                        action = AnalyticsProviderEvent.Action.Scroll,
                        engagement = AnalyticsProviderEvent.Engagement.LongPress
                    )
                    // MenuSearch and MenuFilter form the Unsubscribe pair, the same action
                    // CollapseEvent's Bookmark and Remove produce through bodyText.
                    TimelineEvent.HoverEvent.MenuSearch -> mapper.title.create(
                        action = AnalyticsProviderEvent.Action.Unsubscribe,
                        engagement = AnalyticsProviderEvent.Engagement.Dwell
                    )
                    TimelineEvent.HoverEvent.MenuFilter -> mapper.title.create(
                        action = AnalyticsProviderEvent.Action.Unsubscribe,
                        engagement = AnalyticsProviderEvent.Engagement.LongPress
                    )
                    // MenuSort and MenuSelectAll close the family with the Message pair; every
                    // HoverEvent member has a branch, so the inner when stays exhaustive.
                    TimelineEvent.HoverEvent.MenuSort -> mapper.title.create(
                        action = AnalyticsProviderEvent.Action.Message,
                        engagement = AnalyticsProviderEvent.Engagement.Dwell
                    )
                    TimelineEvent.HoverEvent.MenuSelectAll -> mapper.title.create(
                        action = AnalyticsProviderEvent.Action.Message,
                        engagement = AnalyticsProviderEvent.Engagement.LongPress
                    )
                }
                is TimelineEvent.DragEvent -> mapper.header.map(event)
                is TimelineEvent.Shortcut -> mapper.timer.map(event)
                is TimelineEvent.FeedbackEvent -> mapper.avatar.map(event)
                is TimelineEvent.ActionButton -> mapper.alarm.map(event)
                is TimelineEvent.CurrencyOptionEvent -> mapper.counter.map(event)
                is TimelineEvent.SnoozeEvent -> mapper.tag.map(event)
                is TimelineEvent.UiEvent -> mapper.caption.map(event)
                is TimelineEvent.AnalyticsEvent -> AnalyticsProviderEvent(
                    feature = AnalyticsProviderEvent.Feature.Custom(event.featureName),
                    name = AnalyticsProviderEvent.Action.Custom(event.actionName),
                    engagement = AnalyticsProviderEvent.Engagement.Custom(event.engagementName)
                )
                is TimelineEvent.DragEvent2 -> mapper.separator.map(event)
                is TimelineEvent.Compose -> mapper.divider.map(event)
                is TimelineEvent.TripDetailEvent -> mapper.priority.map(event)
                is TimelineEvent.SaveEvent -> mapper.note.map(event)
                is TimelineEvent.ProfileEvent -> mapper.reminder.map(event)
                is TimelineEvent.ReminderEvent -> mapper.section.map(event)
                is TimelineEvent.MessageAction -> mapper.sticky.map(event)
                is TimelineEvent.ButtonAction -> mapper.footer.map(event)
                is TimelineEvent.CancelEvent -> mapper.overflow.map(event)
                is TimelineEvent.CitizenshipEvent -> mapper.empty.map(event)
                is TimelineEvent.CardEvent -> mapper.loading.map(event)
                is TimelineEvent.Reply -> mapper.retry.map(event)
                is TimelineEvent.AddToTimelineOneWay -> mapper.hint.map(event)
                is TimelineEvent.BannerEvent -> mapper.summary.map(event)
                is TimelineEvent.Refresh -> mapper.extra.map(event)
                is TimelineEvent.Dialog2 -> mapper.detail.map(event)
                is TimelineEvent.Toast2 -> mapper.moreInfo.map(event)
                is TimelineEvent.AddToTimeline -> mapper.meta.map(event)
                is TimelineEvent.Backup -> mapper.trailer.map(event)
                is TimelineEvent.ButtonEvent -> mapper.repeat.map(event)
                is TimelineEvent.LoyaltyProgramEvent -> mapper.legend.map(event)
                is TimelineEvent.CalendarAccount2 -> mapper.flag.map(event)
                // Families with no mapper of their own are reported by family and member name.
                is TimelineEvent.Hotel -> fallbackEvent(event)
                is TimelineEvent.CarRental -> fallbackEvent(event)
                is TimelineEvent.Promotion -> fallbackEvent(event)
                is TimelineEvent.Details -> fallbackEvent(event)
                is TimelineEvent.Place -> fallbackEvent(event)
                is TimelineEvent.TripEdit -> fallbackEvent(event)
                is TimelineEvent.CommentFeedbackEvent -> fallbackEvent(event)
            }
            // Every branch yields a value, so logEvent is called exactly once per tracker for each
            // non-null input. The call sits inside the loop, so the ordering follows the config's
            // tracker list.
            tracker.logEvent(analEvent)
        }
    }
}
