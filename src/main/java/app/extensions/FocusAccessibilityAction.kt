/*
 * Suspends the calling coroutine for 300 ms, then moves accessibility focus to the view; a null
 * receiver only waits.
 */
package app.extensions

import android.view.View
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import kotlinx.coroutines.delay

suspend fun View?.focusAccessibility() {
    delay(FOCUS_DELAY)
    this?.performAccessibilityAction(AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS, null)
}

private const val FOCUS_DELAY = 300L
