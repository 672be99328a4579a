/*
 * Sets the status bar to a transparent background through the supplied styler each time it is
 * invoked, with the icon shade fixed at construction.
 */
package enterCode

import androidx.compose.ui.graphics.Color
import app.ui.systembars.SystemBarsStyler
import app.ui.systembars.setStatusBarStyle

class ClearBackgroundAction(
    private val statusBarStyler: SystemBarsStyler,
    private val useLightIcons: Boolean
) : () -> Unit {

    override fun invoke() {
        statusBarStyler.setStatusBarStyle(
            Color.Transparent,
            useLightIcons
        )
    }
}
