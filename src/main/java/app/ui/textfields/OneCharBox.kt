/*
 * Draws one character centred in a fixed-size rounded box, with a background and a border whose
 * color, like the text's, depends on a highlight flag. A single Text carries all the styling
 * through its modifier chain, and a null char leaves the box empty.
 */
package app.ui.textfields

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.LocalTypography
import theming.LocalThemeState

/**
 * Defaults for textStyle and both text colors are read from composition locals at call time; both
 * text-color defaults are the same, so by default highlighting changes only the border.
 */
@Composable
fun OneCharBox(
    char: Char?,
    isHighlighted: Boolean,
    borderWidth: Dp = 2.dp,
    borderColor: Color = Color.White,
    highlightedBorderColor: Color = Color(0xFF0058FF),
    boxWidth: Dp = 74.dp,
    boxHeight: Dp = 70.dp,
    shape: Shape = RoundedCornerShape(10.dp),
    backgroundColor: Color = Color.White,
    textStyle: TextStyle = LocalTypography.current.headlineLarge,
    textColor: Color = LocalThemeState.current.designSystemColors.getMainText(),
    highlightedTextColor: Color = LocalThemeState.current.designSystemColors.getMainText(),
    padding: Dp = 10.dp,
    textAlign: TextAlign = TextAlign.Center
) {
    // A null char becomes empty text, so the box still keeps its full size and border.
    val charString = char?.toString() ?: ""
    // Modifier order matters: the size is fixed first, so the background and border fill the whole
    // box, while the padding insets only the text area that the clip then shapes.
    Text(
        text = charString,
        modifier = Modifier
            .width(boxWidth)
            .height(boxHeight)
            .background(backgroundColor, shape)
            .border(borderWidth, if (isHighlighted) (highlightedBorderColor) else borderColor, shape)
            .padding(padding)
            .clip(shape), color = when (isHighlighted) {
            // With isHighlighted true and the defaults, the border becomes 0xFF0058FF and the text
            // keeps the main-text color.
            true -> highlightedTextColor
            else -> textColor
        },
        textAlign = textAlign,
        style = textStyle
    )
}
