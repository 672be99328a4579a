/*
 * Declares the calls every analytics tracker takes: user id, user property, events and screen
 * views.
 */
package app.analytics5

import android.app.Activity
import app.analytics.AnalyticsProviderEvent

interface AnalyticsTrackerApi {

    fun setUserId(userId: String)

    fun setUserProperty(census: String)

    fun logEvent(event: AnalyticsProviderEvent)

    fun trackScreen(activity: Activity, screen: String)
}
