package app.ui.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle

/** [AnimatedButton] under the parameter names the dialogs use. */
@Composable
fun animatedButton(
    buttonModifier: Modifier = Modifier,
    text: String,
    textStyle: TextStyle,
    backgroundColor: Color,
    buttonShape: Shape,
    buttonState: ButtonState,
    onButtonClicked: () -> Unit
) = AnimatedButton(
    modifier = buttonModifier,
    text = text,
    textStyle = textStyle,
    color = backgroundColor,
    shape = buttonShape,
    state = buttonState,
    onButtonClick = onButtonClicked
)
