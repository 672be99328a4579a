/*
 * Forwards each accessibility on/off change from AccessibilityManager to the supplied callback,
 * unchanged.
 */
package app.ui.accessibility

import android.view.accessibility.AccessibilityManager

class AccessibilityListener(private val callback: (Boolean) -> Unit) :
    AccessibilityManager.AccessibilityStateChangeListener {
    override fun onAccessibilityStateChanged(enabled: Boolean) {
        callback(enabled)
    }
}
