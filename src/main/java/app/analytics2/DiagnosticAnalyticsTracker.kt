/*
 * Writes each tracked navigation event, through its string form, to the logger tagged analytics.
 */
package app.analytics2

import app.navigation.events.NavEvent
import javax.inject.Inject
import logging.Logger

class DiagnosticAnalyticsTracker @Inject constructor(
) : AnalyticsTracker {

    override fun track(
        event: NavEvent
    ) {
        Logger.tag("analytics").log("Diagnostic analytics: event = [$event]")
    }
}
