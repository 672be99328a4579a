package app.login.email

import androidx.compose.ui.graphics.Color
import app.ui.systembars.WindowSystemBarsStyler
import app.ui.systembars.SystemBarsStyler

/**
 * Function object that sets a transparent status bar every time it runs.
 */
class TransparentBackgroundAction(
    colorState: WindowSystemBarsStyler,
    val animate: Boolean,
) : () -> Unit {
    val colorState: SystemBarsStyler = colorState

    override fun invoke() {
        SystemBarsStyler.setStatusBarStyle(colorState, Color.Transparent, animate)
    }
}
