/*
 * Applies system bar styling to an Android window through its insets controller. Each setter first
 * sets the light-content flag on the controller and then reads it back. That read decides whether
 * the requested colour is used as is or passed through the transform. The setter then writes the
 * resulting colour to the window bar. When the window is null there is no controller, and both
 * setters do nothing.
 */
package app.ui.systembars

import android.os.Build
import android.view.View
import android.view.Window
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Applies system bar styles to a [Window].
 */
class WindowSystemBarsStyler(
    private val window: Window?,
    view: View
) : SystemBarsStyler {
    private val insetsController: WindowInsetsControllerCompat? =
        window?.let {
            WindowCompat.getInsetsController(it, view)
        }

    override fun setStatusBarAppearance(
        color: Color,
        isLightContent: Boolean,
        transformColorForLightContent: (Color) -> Color
    ) {
        insetsController?.isAppearanceLightStatusBars = isLightContent
        window?.run {
            // The flag is read only after it has been set, so a false reading means the light
            // appearance did not take effect, and the transformed colour is used instead of the
            // requested one.
            val updatedColor = when {
                !isLightContent -> color
                this@WindowSystemBarsStyler.insetsController?.isAppearanceLightStatusBars == true -> color
                else -> transformColorForLightContent(color)
            }
            statusBarColor = updatedColor.toArgb()
        }
    }

    override fun setNavigationBarAppearance(
        color: Color,
        isLightContent: Boolean,
        isNavigationBarContrastEnforced: Boolean,
        transformColorForLightContent: (Color) -> Color
    ) {
        insetsController?.isAppearanceLightNavigationBars = isLightContent
        window?.run {
            // Window.isNavigationBarContrastEnforced exists only from API 29, so on older versions
            // this setting is skipped while the colour is still applied.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                this.isNavigationBarContrastEnforced = isNavigationBarContrastEnforced
            }
            val updatedColor = when {
                !isLightContent -> color
                this@WindowSystemBarsStyler.insetsController?.isAppearanceLightNavigationBars == true -> color
                else -> transformColorForLightContent(color)
            }
            navigationBarColor = updatedColor.toArgb()
        }
    }
}
