/*
 * Action that sets the status bar to transparent through the given styler, passing darkIcons
 * unchanged as isLightContent.
 */
package app.okta

import androidx.compose.ui.graphics.Color
import app.ui.systembars.SystemBarsStyler
import app.ui.systembars.setStatusBarStyle

internal class TransparentStatusBarAction(
    private val barController: SystemBarsStyler,
    private val darkIcons: Boolean,
) : () -> Unit {
    override fun invoke() {
        barController.setStatusBarStyle(
            color = Color.Transparent,
            isLightContent = darkIcons,
        )
    }
}
