package ui.compose.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/**
 * [AlertDialogView] under the icon names of the alert model: the icon is drawn in [iconColor]
 * inside a ring of [iconBackgroundColor]; [closeAction] runs on back or a tap outside,
 * [actionButtonAction] on the button.
 */
@Composable
fun AlertDialogView(
    modifier: Modifier = Modifier,
    title: String,
    message: String,
    iconPainter: Painter,
    iconColor: Color,
    iconBackgroundColor: Color,
    subIconPainter: Painter?,
    subIconColor: Color?,
    subIconBackgroundColor: Color?,
    closeAction: () -> Unit,
    actionButtonAction: () -> Unit
) = AlertDialogView(
    modifier = modifier,
    title = title,
    message = message,
    iconPainter = iconPainter,
    titleColor = iconColor,
    messageColor = iconBackgroundColor,
    buttonIconPainter = subIconPainter,
    buttonColor = subIconColor,
    buttonTextColor = subIconBackgroundColor,
    onButtonClicked = actionButtonAction,
    onCloseClicked = closeAction
)
