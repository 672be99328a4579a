/*
 * A callback that makes the status bar transparent and passes useDarkIcons to the styler as its
 * isLightContent flag.
 */
package ixtelin

import androidx.compose.ui.graphics.Color
import app.ui.systembars.SystemBarsStyler
import app.ui.systembars.setStatusBarStyle

class SetBarColorAction(
    private val barsController: SystemBarsStyler,
    private val useDarkIcons: Boolean
): () -> Unit {

    override fun invoke() {
        barsController.setStatusBarStyle(
            color = Color.Transparent,
            isLightContent = useDarkIcons
        )
    }

}
