package ui

import android.os.SystemClock
import android.view.View

/**
 * An OnClickListener that ignores clicks within a certain interval.
 *
 * @param minIntervalMs The minimum time (in milliseconds) that must elapse between two valid clicks.
 * @param onSafeClick The callback to be invoked if the click is not considered a duplicate.
 */
class DebouncedClickListener(
    private val onSafeClick: (View) -> Unit,
    private val minIntervalMs: Int
) : View.OnClickListener {

    // Tracks the timestamp of the last successful click in milliseconds
    private var lastClickTime: Long = 0

    /**
     * The first click passes once uptime exceeds the interval. Dropped clicks do not move the
     * window. Example: with an interval of 500, clicks at 1000, 1300 and 1600 ms give 1000
     * accepted, 1300 dropped, 1600 accepted.
     */
    override fun onClick(v: View) {

        // Check if the time elapsed since the last click is less than the minimum required interval
        if (SystemClock.elapsedRealtime() - lastClickTime < minIntervalMs) {
            // This click is too fast
            return
        }

        // Update the last success time *before* executing the callback
        lastClickTime = SystemClock.elapsedRealtime()

        // Execute the callback
        onSafeClick(v)
    }
}
