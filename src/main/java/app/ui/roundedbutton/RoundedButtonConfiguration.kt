/*
 * Colors for RoundedButton; the optional disabled colors fall back to the enabled ones.
 */
package app.ui.roundedbutton

import androidx.compose.ui.graphics.Color

data class RoundedButtonConfiguration(
    val enabledBackgroundColor: Color,
    val enabledTextColor: Color,
    val disabledBackgroundColor: Color? = null,
    val disabledTextColor: Color? = null,
)
