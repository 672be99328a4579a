/*
 * Handles the result of an action sheet shown from the timeline screen. On an OK result it reads
 * the pressed button's index and either launches the app whose package is named by appLauncher or
 * posts a check-in event on EventBus. The constructor strings are only forwarded into that event.
 * The activity is kept as a plain Activity context for looking up the launch intent and starting
 * it.
 */
package app.deeplink

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import app.actionsheet.ActionSheetResultCallback
import app.events2.EventBus
import app.events2.TripEvent
import app.extensions.startActivityNewTask
import com.ixsatix.travel.mobileui.timeline.TimelineActivity
import logging.Logger
import punchout.PunchOut

internal class TimelineDialogResultHandler(
    private val appLauncher: PunchOut,
    private val title: String,
    private val message: String,
    private val source: String,
    private val category: String,
    private val action: String,
    activity: TimelineActivity,
) : ActionSheetResultCallback {
    private val context: Activity = activity

    override fun onResult(resultCode: Int, data: Intent) {
        // if OK was pressed...
        if (resultCode == Activity.RESULT_OK) {
            // A missing extra gives -1, so the next check treats it like no button being pressed.
            val pressedButton = data.getIntExtra("pressedButton", -1)
            // see if the pressed button corresponds with a valid index
            if (pressedButton < 0) return
            // Indices other than 0 and 1 fall through and do nothing.
            when (pressedButton) {
                0 -> {
                    // If there is no package name, or the package manager returns no launch intent
                    // for it, nothing is started and nothing is logged.
                    appLauncher.packageName?.let { packageName ->
                        val launchIntent =
                            context.packageManager.getLaunchIntentForPackage(packageName)
                        launchIntent?.apply {
                            try {
                                // An ActivityNotFoundException is logged rather than rethrown, so
                                // the result callback returns normally.
                                context.startActivityNewTask(launchIntent)
                            } catch (e: ActivityNotFoundException) {
                                Logger.error("PackageUtil.launch() ActivityNotFoundException: $e")
                            }
                        }
                    }
                }
                1 -> {
                    val bus = EventBus
                    bus.post(
                        // In order: check-in url, flight number, flight reference, e-ticket
                        // number, booking reference.
                        TripEvent.OpenCheckInWebView(title, message, source, category, action)
                    )
                }
            }
        }
    }
}
