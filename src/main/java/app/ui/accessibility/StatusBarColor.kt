package app.ui.accessibility

import android.view.accessibility.AccessibilityManager
import androidx.compose.ui.graphics.Color
import app.ui.systembars.SystemBarsStyler

/** Status bar in a darkened [color], navigation bar black (see [ComposeWindowStyle]). */
fun applyStatusBarColor(styler: SystemBarsStyler, color: Color) =
    ComposeWindowStyle.applyWindowStyleFromColor(styler, color)

/** Whether a spoken-feedback service (TalkBack) is on; false for a null manager. */
internal fun isTalkBackEnabled(accessibilityManager: AccessibilityManager?): Boolean =
    accessibilityManager.isTalkBackEnabled()
