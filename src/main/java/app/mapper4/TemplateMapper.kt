/*
 * Converts UI timeline events into AnalyticsProviderEvent values, mostly by copying the event's
 * own strings into the result. Promotion and tab-bar-shown events wrap an event string in
 * CustomFeature and build description from two ids. The two search-bar events pass feature and
 * screen through, use name as a custom action and contentId as description, and differ only by
 * Dwell versus LongPress.
 */
package app.mapper4

import app.analytics.AnalyticsProviderEvent
import app.analytics.AnalyticsProviderEvent.Engagement
import app.timeline4.TimelineEvent
import javax.inject.Inject

class TemplateMapper @Inject constructor() {

    companion object {

        /**
         * There is no else branch, so every UiEvent subtype must appear here for the when
         * expression to compile.
         */
        fun toTemplate(type: TimelineEvent.UiEvent): AnalyticsProviderEvent {
            // For templateId "t1" and contentId "c9", the description becomes "template: t1,
            // content: c9". The tab-bar-tap branch sets only feature, taken from contentId, and
            // leaves every other argument at its default.
            return when (type) {
                is TimelineEvent.UiEvent.PromotionShownEvent -> AnalyticsProviderEvent(
                        feature = AnalyticsProviderEvent.Feature.CustomFeature(type.promotionType),
                        engagement = Engagement.Dwell,
                        description = "template: ${type.templateId}, content: ${type.contentId}")
                is TimelineEvent.UiEvent.TabBarButtonShownEvent -> AnalyticsProviderEvent(
                        feature = AnalyticsProviderEvent.Feature.CustomFeature(type.screenTitle),
                        action = AnalyticsProviderEvent.Action.CustomAction(type.title),
                        form = AnalyticsProviderEvent.Form.Radio,
                        engagement = Engagement.Dwell,
                        description = "template: ${type.templateId}, content: ${type.contentId}")
                is TimelineEvent.UiEvent.TabBarButtonTappedEvent -> AnalyticsProviderEvent(
                        feature = AnalyticsProviderEvent.Feature.CustomFeature(type.contentId)
                )
                is TimelineEvent.UiEvent.SearchBarShownEvent -> AnalyticsProviderEvent(
                        feature = type.feature,
                        action = AnalyticsProviderEvent.Action.CustomAction(type.name),
                        engagement = Engagement.Dwell,
                        screen = type.screen,
                        description = type.contentId,
                        form = AnalyticsProviderEvent.Form.Password
                )
                is TimelineEvent.UiEvent.SearchBarTappedEvent -> AnalyticsProviderEvent(
                        feature = type.feature,
                        action = AnalyticsProviderEvent.Action.CustomAction(type.name),
                        engagement = Engagement.LongPress,
                        screen = type.screen,
                        description = type.contentId,
                        form = AnalyticsProviderEvent.Form.Password
                )
            }
        }
    }
}
