/*
 * Turns activity resumes and memory-trim signals into cold-start, foreground and background calls
 * on the delegate. Foreground is detected in onActivityResumed and background only in
 * onTrimMemory, so it must be registered for both activity lifecycle and component callbacks. Two
 * flags hold the state. firstResumeDone makes onColdStart fire once, and inForeground keeps
 * repeated resumes quiet until a background trim clears it.
 */
package lifecycle

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks2
import android.content.res.Configuration
import android.os.Bundle

internal class AppForegroundTracker(
    private val lifecycleDelegate: ForegroundDelegate,
) : Application.ActivityLifecycleCallbacks,
    ComponentCallbacks2 {
    private var firstResumeDone = false
    private var inForeground = false

    override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: Bundle?,
    ) {
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        // Resume, resume, UI hidden, resume yields onColdStart, onForeground, onBackground,
        // onForeground.
        if (!firstResumeDone && !inForeground) {
            firstResumeDone = true
            inForeground = true
            lifecycleDelegate.onColdStart()
            lifecycleDelegate.onForeground()
        } else if (!inForeground) {
            inForeground = true
            lifecycleDelegate.onForeground()
        }
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(
        activity: Activity,
        outState: Bundle,
    ) {
    }

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onTrimMemory(level: Int) {
        // Other trim levels leave the state unchanged.
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            inForeground = false
            lifecycleDelegate.onBackground()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {}

    override fun onLowMemory() {}
}
