/*
 * Checks enabled spoken-feedback accessibility services, walks ContextWrapper chains to reach the
 * hosting activity, and lets window content draw under the system bars.
 */
package app.ui.accessibility

import android.accessibilityservice.AccessibilityServiceInfo
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.accessibility.AccessibilityManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat

/**
 * Returns false when the manager is null, when no spoken-feedback service is enabled, or when none
 * runs in the process name compared below.
 */
internal fun AccessibilityManager?.isTalkBackEnabled(): Boolean {
    val accessibilityServiceList = this?.getEnabledAccessibilityServiceList(
        AccessibilityServiceInfo.FEEDBACK_SPOKEN
    )

    val isAnAccessibilityServiceEnabled =
        accessibilityServiceList?.isNotEmpty() ?: false

    if (isAnAccessibilityServiceEnabled) {
        return accessibilityServiceList?.any {
            it.resolveInfo.serviceInfo.processName == "com.google.android.marvin.talkback"
        } ?: false
    }
    return false
}

/**
 * Unwraps baseContext recursively until an Activity is found; a context that is neither an
 * Activity nor a wrapper yields null.
 */
internal fun Context.findActivity(): Activity? =
    when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.findActivity()
        else -> null
    }

internal fun Context.findAppCompatActivity(): AppCompatActivity? =
    when (this) {
        is AppCompatActivity -> this
        is ContextWrapper -> baseContext.findAppCompatActivity()
        else -> null
    }


/**
 * Enables edge-to-edge display by allowing the app's content to draw behind the system bars.
 */
fun Context.setEdgeToEdge() {
    // Does nothing when no activity is found or it has no window.
    findActivity()?.window?.let { window ->
        // Tell the app content can render under the status and navigation bars
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }
}
