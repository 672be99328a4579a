package app.ui.sheet

import android.view.accessibility.AccessibilityNodeInfo
import app.component.ComponentViewModel

/**
 * The components bottom sheet's configuration under the names the screens use (loyalty programs,
 * membership menu, data privacy): the sheet colour (containerBackgroundTint / color /
 * accentColourResource = style), the items (menuItems / buttons), the accessibility text
 * (shareListener / accessibilityLabel / accessibilityHeading = contentDescription), the
 * accessibility actions and their handler, the close action (negativeClick /
 * onCloseClickListener = onDismissed) and the tracking run when the sheet shows (onTitleClicked /
 * bottomSheetEvents / trackEvent = analyticViewEvent). The flags that the sheet has no use for
 * (hasEdit, hasClose, hideCrossButton, disableDraggable, screenName, menuItemListener) are taken
 * and not kept.
 */
fun BottomSheetConfig(
    style: Int? = null,
    showHandle: Boolean = false,
    isCancelable: Boolean = false,
    title: String? = null,
    analyticViewEvent: (() -> Unit)? = null,
    onDismissed: (() -> Unit)? = null,
    isCollapsible: Boolean = false,
    items: List<ComponentViewModel>? = null,
    contentDescription: String? = null,
    customAccessibilityActions: List<AccessibilityNodeInfo.AccessibilityAction>? = null,
    handleCustomAccessibilityActions: ((Int) -> Boolean)? = null,
    focusOn: Int? = null,
    containerBackgroundTint: Int? = null,
    color: Int? = null,
    accentColourResource: Int? = null,
    hasEdit: Boolean? = null,
    hasClose: Boolean? = null,
    hideCrossButton: Boolean? = null,
    disableDraggable: Boolean? = null,
    onTitleClicked: (() -> Unit)? = null,
    bottomSheetEvents: (() -> Unit)? = null,
    trackEvent: (() -> Unit)? = null,
    negativeClick: (() -> Unit)? = null,
    onCloseClickListener: (() -> Unit)? = null,
    menuItems: List<ComponentViewModel>? = null,
    buttons: List<ComponentViewModel>? = null,
    shareListener: String? = null,
    accessibilityLabel: String? = null,
    accessibilityHeading: String? = null,
    accessibilityActions: List<AccessibilityNodeInfo.AccessibilityAction>? = null,
    bottomSheetItemClickListener: ((Int) -> Boolean)? = null,
    onAccessibilityActionSelected: ((Int) -> Boolean)? = null,
    onBackPressedListener: ((Int) -> Boolean)? = null,
    menuItemListener: Any? = null,
    screenName: String? = null,
): BottomSheetConfig {
    val shownEvents = listOfNotNull(analyticViewEvent, onTitleClicked, bottomSheetEvents, trackEvent)
    return BottomSheetConfig(
        style = style ?: containerBackgroundTint ?: color ?: accentColourResource ?: 0,
        showHandle = showHandle,
        isCancelable = isCancelable,
        title = title,
        analyticViewEvent = if (shownEvents.isEmpty()) NoOpAction else ({ shownEvents.forEach { it() } }),
        onDismissed = onDismissed ?: negativeClick ?: onCloseClickListener ?: NoOpDismissAction,
        isCollapsible = isCollapsible,
        items = items ?: menuItems ?: buttons ?: emptyList(),
        contentDescription = contentDescription ?: shareListener ?: accessibilityLabel ?: accessibilityHeading ?: "",
        customAccessibilityActions = customAccessibilityActions ?: accessibilityActions ?: emptyList(),
        handleCustomAccessibilityActions = handleCustomAccessibilityActions ?: bottomSheetItemClickListener
            ?: onAccessibilityActionSelected ?: onBackPressedListener ?: IntToTrueFunction,
        focusOn = focusOn
    )
}
