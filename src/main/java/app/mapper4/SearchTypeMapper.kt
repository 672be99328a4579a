/*
 * Translates each ButtonEvent into an AnalyticsProviderEvent through one exhaustive when, building
 * a new event per call with no stored state. The cases pair up on a shared action (Sync, Pause,
 * SelectItem or Subscribe), and within each pair the first reports Dwell and the second LongPress.
 * Every result uses Feature.Checkout and the Radio form and passes no screen. The first six cases
 * add location Traveler, while the Subscribe pair omits location.
 */
package app.mapper4

import app.analytics.AnalyticsProviderEvent
import app.analytics.AnalyticsProviderEvent.Feature
import app.timeline4.TimelineEvent
import app.timeline4.TimelineEvent.ButtonEvent.ButtonDisabled
import app.timeline4.TimelineEvent.ButtonEvent.ButtonEnabled
import app.timeline4.TimelineEvent.ButtonEvent.ButtonFocused
import app.timeline4.TimelineEvent.ButtonEvent.ButtonHidden
import app.timeline4.TimelineEvent.ButtonEvent.ButtonLongPressed
import app.timeline4.TimelineEvent.ButtonEvent.ButtonReleased
import app.timeline4.TimelineEvent.ButtonEvent.ButtonShown
import app.timeline4.TimelineEvent.ButtonEvent.ButtonTapped
import javax.inject.Inject

/**
 * Takes no dependencies and holds no fields, so every instance maps events the same way.
 */
class SearchTypeMapper @Inject constructor() {
    /**
     * Reads no fields of the event, since every case is matched by equality, so each ButtonEvent
     * object always yields the same field values.
     */
    fun fromSearchType(
        type: TimelineEvent.ButtonEvent,
    ): AnalyticsProviderEvent {
        // There is no else branch, so adding a ButtonEvent subtype stops this compiling until the
        // new subtype is mapped here.
        return when (type) {
            // ButtonShown and ButtonTapped share the Sync action; Dwell marks the shown case.
            ButtonShown ->
                AnalyticsProviderEvent(
                    feature = Feature.Checkout,
                    action = AnalyticsProviderEvent.Action.Sync,
                    engagement = AnalyticsProviderEvent.Engagement.Dwell,
                    form = AnalyticsProviderEvent.Form.Radio,
                    location = AnalyticsProviderEvent.Relation.Traveler,
                )
            // LongPress counterpart of ButtonShown.
            ButtonTapped ->
                AnalyticsProviderEvent(
                    feature = Feature.Checkout,
                    action = AnalyticsProviderEvent.Action.Sync,
                    engagement = AnalyticsProviderEvent.Engagement.LongPress,
                    form = AnalyticsProviderEvent.Form.Radio,
                    location = AnalyticsProviderEvent.Relation.Traveler,
                )
            // ButtonHidden and ButtonLongPressed share the Pause action, with Dwell for the hidden
            // case.
            ButtonHidden ->
                AnalyticsProviderEvent(
                    feature = Feature.Checkout,
                    action = AnalyticsProviderEvent.Action.Pause,
                    engagement = AnalyticsProviderEvent.Engagement.Dwell,
                    form = AnalyticsProviderEvent.Form.Radio,
                    location = AnalyticsProviderEvent.Relation.Traveler,
                )
            // LongPress counterpart of ButtonHidden.
            ButtonLongPressed ->
                AnalyticsProviderEvent(
                    feature = Feature.Checkout,
                    action = AnalyticsProviderEvent.Action.Pause,
                    engagement = AnalyticsProviderEvent.Engagement.LongPress,
                    form = AnalyticsProviderEvent.Form.Radio,
                    location = AnalyticsProviderEvent.Relation.Traveler,
                )
            // ButtonFocused and ButtonReleased share the SelectItem action, with Dwell for the
            // focus case.
            ButtonFocused ->
                AnalyticsProviderEvent(
                    feature = Feature.Checkout,
                    action = AnalyticsProviderEvent.Action.SelectItem,
                    engagement = AnalyticsProviderEvent.Engagement.Dwell,
                    form = AnalyticsProviderEvent.Form.Radio,
                    location = AnalyticsProviderEvent.Relation.Traveler,
                )
            // LongPress counterpart of ButtonFocused.
            ButtonReleased ->
                AnalyticsProviderEvent(
                    feature = Feature.Checkout,
                    action = AnalyticsProviderEvent.Action.SelectItem,
                    engagement = AnalyticsProviderEvent.Engagement.LongPress,
                    form = AnalyticsProviderEvent.Form.Radio,
                    location = AnalyticsProviderEvent.Relation.Traveler,
                )

            // The Subscribe pair leaves out the location argument, unlike the six branches above,
            // which pass Traveler; Dwell marks ButtonDisabled.
            ButtonDisabled ->
                AnalyticsProviderEvent(
                    feature = Feature.Checkout,
                    action = AnalyticsProviderEvent.Action.Subscribe,
                    engagement = AnalyticsProviderEvent.Engagement.Dwell,
                    form = AnalyticsProviderEvent.Form.Radio,
                )
            // LongPress counterpart of ButtonDisabled, also without a location.
            ButtonEnabled ->
                AnalyticsProviderEvent(
                    feature = Feature.Checkout,
                    action = AnalyticsProviderEvent.Action.Subscribe,
                    engagement = AnalyticsProviderEvent.Engagement.LongPress,
                    form = AnalyticsProviderEvent.Form.Radio,
                )
        }
    }
}
