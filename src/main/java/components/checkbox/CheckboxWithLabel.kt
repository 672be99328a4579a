/*
 * Draws a checkbox followed by a text label in a full-width row, and a tap on the box or anywhere
 * on the row asks for the opposite of the current value. The component keeps no checked state: the
 * caller passes checked and must update it from onCheckedChange before the box changes. While
 * disabled, both tap paths drop the event.
 */
package components.checkbox

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.theme.TypographyLocals.LocalTypography
import theming.ThemeColorsLocal.LocalThemeState

/**
 * The style and color defaults read composition locals, so they follow the theme and typography in
 * effect where the component is called.
 */
@Composable
fun CheckboxWithLabel(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle = LocalTypography.current.bodySmall,
    color: Color = LocalThemeState.current.brandColors().resolve(),
    checkmarkColor: Color = Color.White,
    uncheckedColor: Color = Color.Gray,
    checked: Boolean = false,
    enabled: Boolean = true,
    onCheckedChange: (isChecked: Boolean) -> Unit
) {
    // It is remembered so the same source survives recomposition, and with indication set to null,
    // taps on the row show no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // A row tap always sends the negation of checked, so checked=true sends false.
    Row(
        modifier = modifier.fillMaxWidth().clickable(
            interactionSource = interactionSource,
            indication = null
        ) { if (enabled) onCheckedChange(!checked) },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // checked, unchecked and disabled-indeterminate states share the main color;
        // uncheckedColor is used as the disabled color
        val checkboxColors = CheckboxDefaults.colors(
            color, color, checkmarkColor, uncheckedColor, color
        )
        // Passing enabled makes the box draw its disabled colors, while the lambda repeats the
        // enabled guard.
        Checkbox(
            checked,
            { if (enabled) onCheckedChange(it) },
            enabled = enabled,
            colors = checkboxColors
        )
        // The text has no click handler of its own, so taps on it fall to the row's clickable.
        Text(
            text = text,
            style = style
        )
    }
}
