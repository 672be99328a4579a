/*
 * Callable action that makes the given styler's status bar transparent on each invocation,
 * animating the change when animate is true.
 */
package app.login.email

import androidx.compose.ui.graphics.Color
import app.ui.systembars.SystemBarsStyler
import app.ui.systembars.setStatusBarStyle

class TransparentBackgroundAction(
    colorState: SystemBarsStyler,
    val animate: Boolean,
) : () -> Unit {
    val colorState: SystemBarsStyler = colorState

    override fun invoke() {
        colorState.setStatusBarStyle(Color.Transparent, animate)
    }
}
