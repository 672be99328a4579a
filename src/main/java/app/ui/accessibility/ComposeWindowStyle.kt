/*
 * Styles the system bars from one color: the status bar gets a darker shade of it, and the
 * navigation bar is set to black.
 */
package app.ui.accessibility

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toArgb
import app.ui.systembars.SystemBarsStyler
import app.ui.systembars.ThemeColorsProvider
import app.ui.systembars.setStatusBarStyleWithDefaults

object ComposeWindowStyle {
    fun applyWindowStyleFromColor(styler: SystemBarsStyler, color: Color) =
        styler.applyStatusBarColor(color)

    private fun SystemBarsStyler.applyStatusBarColor(color: Color) {
        // Only its luminance is read, and black's is 0, so isLightContent below is always false.
        val darkIcons = Color.Black

        val statusBarColor = FloatArray(3)
        android.graphics.Color.colorToHSV(color.toArgb(), statusBarColor)
        // Index 2 of the HSV array is value; scaling by 0.8 darkens the color, e.g. value 1.0
        // becomes 0.8, while hue and saturation stay.
        statusBarColor[2] *= 0.8f // value
        val newColor = android.graphics.Color.HSVToColor(statusBarColor)

        setStatusBarStyleWithDefaults(Color(newColor), false)

        // Apply Dark Navigation Bar
        setNavigationBarAppearance(
            color = Color.Black,
            isLightContent = darkIcons.luminance() > 0.5f,
            isNavigationBarContrastEnforced = true,
            transformColorForLightContent = ThemeColorsProvider.defaultStyling
        )
    }
}
