/*
 * Gathers what one bottom sheet needs: appearance, timing, content items, accessibility text and
 * actions, and callbacks for its view event and dismissal.
 */
package app.ui.sheet

import android.view.accessibility.AccessibilityNodeInfo
import app.component.ComponentViewModel

/**
 * The callback defaults are shared stateless objects, so a config built without them does nothing
 * on view or dismiss and treats every custom accessibility action as handled.
 */
class BottomSheetConfig(
    val style: Int,
    val showHandle: Boolean = false,
    val isCancelable: Boolean = false,
    val title: String?,
    val analyticViewEvent: () -> Unit = NoOpAction,
    val onDismissed: () -> Unit = NoOpDismissAction,
    val isCollapsible: Boolean = false,
    val enterDuration: Long = 150L,
    val exitDuration: Long = 150L,
    val items: List<ComponentViewModel>? = emptyList(),
    val contentDescription: String,
    val customAccessibilityActions: List<AccessibilityNodeInfo.AccessibilityAction> = emptyList(),
    val handleCustomAccessibilityActions: (id: Int) -> Boolean = IntToTrueFunction,
    /** Position of the list item that gets accessibility focus once shown; null: none. */
    val focusOn: Int? = null,
) {
    val isDismissed = false
}
