/*
 * Draws a modal alert as two stacked full-screen layers: a dimmed backdrop that dismisses on tap,
 * and a centred DialogMessage that swallows its own taps. Back presses and backdrop taps both go
 * to onCloseClicked, while the dialog's button goes to onButtonClicked.
 */
package ui.compose.dialog

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import app.ui.dialog.DialogMessage

@Composable
fun AlertDialogView(
    modifier: Modifier = Modifier,
    title: String,
    message: String,
    containerColor: Color = Color.White,
    shape: Shape = RoundedCornerShape(10.dp),
    iconPainter: Painter,
    titleColor: Color = Color.White,
    messageColor: Color,
    buttonIconPainter: Painter? = null,
    buttonColor: Color? = null,
    buttonTextColor: Color? = null,
    onButtonClicked: () -> Unit,
    onCloseClicked: () -> Unit
) {
    // Back is intercepted while this composable is in composition, so a back press calls
    // onCloseClicked rather than reaching earlier back handlers.
    BackHandler {
        onCloseClicked()
    }

    // The caller's modifier applies only to this backdrop. A null indication with a remembered
    // interaction source lets the tap dismiss without a ripple.
    Box(
        modifier = modifier
            .background(Color.Black.copy(0.4f))
            .fillMaxSize()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {
                onCloseClicked()
            }
    )

    // fillMaxSize followed by wrapContentSize centres the content on screen. The empty clickable
    // stops taps on the dialog from falling through to the backdrop and closing it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .wrapContentSize()
            .padding(20.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {
                // Consumes clicks so they don't reach the dimmed backdrop
            }
    ) {
        DialogMessage(
            title = title,
            message = message,
            containerColor = containerColor,
            shape = shape,
            iconPainter = iconPainter,
            titleColor = titleColor,
            messageColor = messageColor,
            buttonIconPainter = buttonIconPainter,
            buttonColor = buttonColor,
            buttonTextColor = buttonTextColor,
            onButtonClicked = {
                onButtonClicked()
            }
        )
    }

}
