package com.ixsatix.travel.mobileui.promotion

import android.content.Context
import android.content.Intent
import app.analytics3.TripNavigationListener
import app.config.AppConfigurationModel
import app.extensions.startActivityNewTask
import app.timeline4.TimelineEvent
import app.util.StringUtils
import config.AppConfigProvider
import settings.LanguageSettings

/*
 * Names PromotionActivity uses for things that exist under other names: the app configuration
 * (set on LanguageSettings at start), its top-destinations template id, the analytics tracker of
 * the screen and its error event.
 */

/** The app configuration provider, set on LanguageSettings when the application starts. */
internal val appConfiguration: AppConfigProvider get() = LanguageSettings.appConfiguration!!

/** The top-destinations feature (the promotion screen shows its destinations overview). */
internal val AppConfigurationModel.Features.destinations get() = topDestinations

internal val AppConfigurationModel.Features.Feature.TopDestinations.templateId get() = destinationsOverviewTemplateId

internal fun startActivityNewTask(context: Context, intent: Intent) = context.startActivityNewTask(intent)

/** Replaces every [target] in [text] with [replacement]. */
internal fun StringUtils.replace(text: String, target: String, replacement: String): String =
    text.replace(target, replacement)

/** Sends the promotion screen's analytics events through the app's analytics listener. */
class PromotionTracker(private val listener: TripNavigationListener) {
    fun track(event: TimelineEvent) = listener.onResultReceived(event)

    fun trackGeneral(event: TimelineEvent) = listener.onResultReceived(event)
}

/** Analytics events of the promotion screen that TimelineEvent has no own class for. */
object PromotionAnalyticsEvents {
    /** The promotion could not be shown; [params] names the template and content ids. */
    fun PromotionError(params: Map<String, String>): TimelineEvent =
        TimelineEvent.AnalyticsEvent(
            "promotion",
            "error",
            params.entries.joinToString(",") { "${it.key}=${it.value}" }
        )
}
