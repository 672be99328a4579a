/*
 * Extension functions for accessibility on a View. The first installs a delegate that adds every
 * action in the list to the node info and offers each performed action id to the callback first.
 * The second installs a ContentDescriptionDelegate. The third maps a Boolean to
 * importantForAccessibility yes or no.
 */
package app.accessibility

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

fun View.setCustomAccessibilityActions(
    actionList: List<AccessibilityNodeInfo.AccessibilityAction>,
    handleCustomActionFunction: (action: Int) -> Boolean
) {
    // A View holds one accessibility delegate, so this replaces any delegate set earlier,
    // including one set by setContentDescriptionDelegate.
    setAccessibilityDelegate(object : View.AccessibilityDelegate() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            if (actionList.isNotEmpty()) actionList.forEach { info.addAction(it) }
        }

        override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
            // The callback receives every action id, not only those in actionList. Returning false
            // falls through to the default handling.
            return if (handleCustomActionFunction(action)) true
            else {
                super.performAccessibilityAction(host, action, args)
            }
        }
    })
}

fun View.setContentDescriptionDelegate(contentDescription: String?){
    accessibilityDelegate = ContentDescriptionDelegate(contentDescription)
}

fun View.setAccessibilityImportance(important: Boolean) {
    this.importantForAccessibility =
        if (important) View.IMPORTANT_FOR_ACCESSIBILITY_YES else View.IMPORTANT_FOR_ACCESSIBILITY_NO
}
