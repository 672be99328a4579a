/*
 * Strips the click action from the host view's accessibility node, so accessibility services do
 * not offer a tap on it.
 */
package app.flightdetail

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

class ClickActionRemovingAccessibilityDelegate : View.AccessibilityDelegate() {
  override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
    super.onInitializeAccessibilityNodeInfo(host, info)
    val clickAction = info.actionList.firstOrNull { action: AccessibilityNodeInfo.AccessibilityAction ->
      action.id == AccessibilityNodeInfo.ACTION_CLICK
    }
    // The action object, found by id after super filled the list, is removed here. The next call
    // also removes the legacy integer click flag.
    info.removeAction(clickAction)
    @Suppress("DEPRECATION")
    info.removeAction(AccessibilityNodeInfo.ACTION_CLICK)
  }
}
