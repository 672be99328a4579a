package app.ui.errorlabel

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

/** [ErrorLabelWithIcon] under the text-field parameter names. */
@Composable
fun ErrorLabelWithIcon(
    errorTextStyle: TextStyle,
    textFieldErrorText: String,
    errorTextAlign: TextAlign,
    textFieldErrorColor: Color,
    textFieldErrorImage: Painter?,
    textFieldErrorIconColor: Color,
) = ErrorLabelWithIcon(
    errorLabelText = textFieldErrorText,
    style = errorTextStyle,
    textAlign = errorTextAlign,
    textColor = textFieldErrorColor,
    painter = textFieldErrorImage,
    iconTint = textFieldErrorIconColor,
)
