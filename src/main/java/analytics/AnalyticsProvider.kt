package analytics

import app.shared.SharedHolder
import app.timeline4.TimelineEvent

/**
 * Process-wide access to the app's analytics for code that has nothing injected (the assistance
 * screens' permission answers): events go to the listener the Application puts in [SharedHolder].
 */
object AnalyticsProvider {
    val analyticsGateway: AnalyticsGateway get() = AnalyticsGateway
}

/** Sends events to [SharedHolder.instance]; nothing is sent before the Application has set it. */
object AnalyticsGateway {
    fun trackEvent(event: TimelineEvent) {
        SharedHolder.instance?.onResultReceived(event)
    }

    fun logEvent(event: TimelineEvent) = trackEvent(event)
}
