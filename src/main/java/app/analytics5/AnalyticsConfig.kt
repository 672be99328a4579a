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
    private val debugTracker: DebugAnalyticsTracker
) {
    /**
     * Returns the list of trackers which should be enabled.
     */
    fun getTrackers(): List<AnalyticsTrackerApi> {
        // The debug flag is read; the main tracker is always returned.
        val debugEnabled = context.resources.getBoolean(R.bool.analyticsInDebugModeEnabled)
        // The injected debug tracker is part of this list when the debug flag is set.
        return if (debugEnabled) listOf(tracker, debugTracker) else listOf(tracker)
    }
}
