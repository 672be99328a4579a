package app.analytics5

import analytics.DebugAnalyticsTracker
import analytics.FirebaseAnalyticsTracker
import android.content.Context
import com.emburse.allianz.travel.R
import javax.inject.Inject

/**
 * Class to define Analytics Configuration
 * Provide list of used trackers.
 */
class AnalyticsConfig @Inject constructor(
    private val context: Context,
    private val tracker: FirebaseAnalyticsTracker,
    debugTracker: DebugAnalyticsTracker
) {
    /**
     * Returns the list of trackers which should be enabled.
     */
    fun getTrackers(): List<AnalyticsTrackerApi> {
        // The debug flag is read, but only the main tracker is returned.
        context.resources.getBoolean(R.bool.analyticsInDebugModeEnabled)
        // The injected debug tracker is never stored, so it can never be part of this list.
        return listOf(tracker)
    }
}
