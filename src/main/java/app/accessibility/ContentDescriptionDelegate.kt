/*
 * Accessibility delegate that adds a click action labelled with the given text to the node. A null
 * or empty string leaves the default node info unchanged.
 */
package app.accessibility

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

class ContentDescriptionDelegate(private val contentDescription: String?): View.AccessibilityDelegate() {
    override fun onInitializeAccessibilityNodeInfo(v: View, info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(v, info)
        if (!contentDescription.isNullOrEmpty()) {
            info.addAction(
                AccessibilityNodeInfo.AccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, contentDescription)
            )
        }
    }
}
