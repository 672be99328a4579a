/*
 * Contract for trackers: an implementation handles one navigation event per track call.
 */
package app.analytics2

import app.navigation.events.NavEvent

interface AnalyticsTracker {
    fun track(event: NavEvent)
}
