package app.ui.textfields

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp

/**
 * [OneCharBox] as the code input row calls it: the box at the cursor is the highlighted one,
 * and its text shows in [placeholderColor].
 */
@Composable
fun OneCharBox(
    isCursor: Boolean,
    text: Char?,
    borderWidth: Dp,
    borderColor: Color,
    focusedBorderColor: Color,
    boxWidth: Dp,
    boxHeight: Dp,
    shape: Shape,
    backgroundColor: Color,
    textStyle: TextStyle,
    textColor: Color,
    placeholderColor: Color,
    innerPadding: Dp,
    textAlign: TextAlign,
) = OneCharBox(
    char = text,
    isHighlighted = isCursor,
    borderWidth = borderWidth,
    borderColor = borderColor,
    highlightedBorderColor = focusedBorderColor,
    boxWidth = boxWidth,
    boxHeight = boxHeight,
    shape = shape,
    backgroundColor = backgroundColor,
    textStyle = textStyle,
    textColor = textColor,
    highlightedTextColor = placeholderColor,
    padding = innerPadding,
    textAlign = textAlign,
)
