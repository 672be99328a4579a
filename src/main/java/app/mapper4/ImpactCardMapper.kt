/*
 * Maps each CancelEvent case to an AnalyticsProviderEvent on Feature.Trips through the static
 * toImpactCard. Every branch builds the screen as a CustomScreen from the event's page title, and
 * shown cases use Dwell while tapped cases use LongPress. Tab events use the Restore action and
 * emission events turn their icon type into a custom action name. ExternalLinkTapped uses Hide
 * with form Phone and the link URL as entity id.
 */
package app.mapper4

import app.analytics.AnalyticsProviderEvent
import app.analytics.AnalyticsProviderEvent.Action
import app.analytics.AnalyticsProviderEvent.Engagement.Dwell
import app.analytics.AnalyticsProviderEvent.Engagement.LongPress
import app.analytics.AnalyticsProviderEvent.Feature
import app.analytics.AnalyticsProviderEvent.Form
import app.analytics.AnalyticsProviderEvent.Form.Radio
import app.analytics.AnalyticsProviderEvent.Screen
import app.timeline4.TimelineEvent.CancelEvent
import javax.inject.Inject

class ImpactCardMapper @Inject constructor() {
    companion object {
        /**
         * The when has no else, so it must cover every CancelEvent case; adding a case means
         * adding a branch.
         */
        fun toImpactCard(type: CancelEvent) = when(type) {
            is CancelEvent.TabShown -> AnalyticsProviderEvent(
                Feature.Trips,
                Action.Restore,
                context = Dwell,
                screen = Screen.CustomScreen(type.pageTitle),
                form = Radio
            )
            is CancelEvent.TabTapped -> AnalyticsProviderEvent(
                Feature.Trips,
                Action.Restore,
                context = LongPress,
                screen = Screen.CustomScreen(type.pageTitle),
                form = Radio
            )
            is CancelEvent.EmissionShown -> AnalyticsProviderEvent(
                Feature.Trips,
                action = when (type.type) {
                    // The else branch catches every icon other than TreesPlanted and PlasticBags,
                    // so a PlasticBags icon yields CustomAction("plastic_bags") and any other icon
                    // yields "homes_powered".
                    CancelDetails.CarbonEmissionTypeIcon.TreesPlanted -> "trees_planted"
                    CancelDetails.CarbonEmissionTypeIcon.PlasticBags -> "plastic_bags"
                    else -> "homes_powered"
                }.let { Action.CustomAction(it) },
                context = Dwell,
                screen = Screen.CustomScreen(type.pageTitle),
                form = Radio
            )
            is CancelEvent.EmissionTapped -> AnalyticsProviderEvent(
                Feature.Trips,
                action = when (type.type) {
                    // Repeats the icon names of EmissionShown; change both together or shown and
                    // tapped events will report different names.
                    CancelDetails.CarbonEmissionTypeIcon.TreesPlanted -> "trees_planted"
                    CancelDetails.CarbonEmissionTypeIcon.PlasticBags -> "plastic_bags"
                    else -> "homes_powered"
                }.let { Action.CustomAction(it) },
                context = LongPress,
                screen = Screen.CustomScreen(type.pageTitle),
                form = Radio
            )
            is CancelEvent.ExternalLinkTapped -> AnalyticsProviderEvent(
                Feature.Trips,
                Action.Hide,
                context = LongPress,
                screen = Screen.CustomScreen(type.pageTitle),
                form = Form.Phone,
                entityId = type.url,
            )
        }
    }
}
