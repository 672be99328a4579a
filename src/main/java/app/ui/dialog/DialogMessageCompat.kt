package app.ui.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter

/**
 * [DialogMessage] as the alert dialog view calls it (same order of values, other names):
 * containerColor is the background, titleColor the icon colour, messageColor the ring colour,
 * and the button* values describe the sub-icon.
 */
@Composable
fun DialogMessage(
    modifier: Modifier = Modifier,
    title: String,
    message: String,
    containerColor: Color,
    shape: Shape,
    iconPainter: Painter,
    titleColor: Color,
    messageColor: Color,
    buttonIconPainter: Painter?,
    buttonColor: Color?,
    buttonTextColor: Color?,
    onButtonClicked: () -> Unit
) = DialogMessage(
    modifier = modifier,
    title = title,
    message = message,
    backgroundColor = containerColor,
    shape = shape,
    iconPainter = iconPainter,
    iconColor = titleColor,
    borderColor = messageColor,
    subIconPainter = buttonIconPainter,
    subIconColor = buttonColor,
    subIconBackgroundColor = buttonTextColor,
    onButtonClicked = onButtonClicked
)
