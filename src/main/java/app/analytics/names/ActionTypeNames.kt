/*
 * Turns an engagement event variant into the action label used in analytics. Fixed variants get a
 * literal name, a Custom variant supplies its own text, and any other variant falls back to its
 * class name. Every result is passed through toSnakeCase.
 */
package app.analytics.names

import app.analytics.AnalyticsProviderEvent
import app.extensions.toSnakeCase
import javax.inject.Inject

class ActionTypeNames @Inject constructor() {
    companion object {
        /**
         * JvmStatic lets Java code call ActionTypeNames.actionName directly instead of going
         * through Companion.
         */
        @JvmStatic
        fun actionName(type: AnalyticsProviderEvent.Engagement) = when (type) {
            AnalyticsProviderEvent.Engagement.Click -> "click"
            AnalyticsProviderEvent.Engagement.View -> "view"
            AnalyticsProviderEvent.Engagement.Swipe -> "swipe"
            AnalyticsProviderEvent.Engagement.Cancel -> "cancel"
            AnalyticsProviderEvent.Engagement.Check -> "check"
            AnalyticsProviderEvent.Engagement.Uncheck -> "uncheck"
            AnalyticsProviderEvent.Engagement.Enabled -> "enabled"
            AnalyticsProviderEvent.Engagement.NotEnabled -> "not_enabled"
            is AnalyticsProviderEvent.Engagement.Custom -> type.text
            // Variants without a name of their own here are reported by their class name.
            else -> type::class.simpleName.orEmpty()
        }.toSnakeCase()
    }
}
