/*
 * Applies the locale to each activity as it is created: the ActivityLocaleUpdater is held as a
 * plain (Activity) -> Unit and runs in onActivityCreated, while every other lifecycle callback
 * does nothing.
 */
package app.locale

import android.app.Activity
import android.app.Application
import android.os.Bundle

class ActivityLifecycleListener(callback: ActivityLocaleUpdater) : Application.ActivityLifecycleCallbacks {
    val callback: (Activity) -> Unit = callback

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        callback(activity)
    }
}
