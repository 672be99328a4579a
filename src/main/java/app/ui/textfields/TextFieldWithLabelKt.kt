package app.ui.textfields

import com.emburse.allianz.travel.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.errorlabel.ErrorLabelWithIcon
import app.theme.LocalTypography
import theming.DesignSystemColors

/**
 * A class / view to represent a text field with multiple properties like label, placeholder-text, value-state,error message, etc.
 * @param modifier the modifier to apply to this layout.
 * @param labelText the text to be drawn for label.
 * @param labelStyle the style to be applied to label.
 * @param labelColor the color to be applied to label.
 * @param textAlign the align to be applied to label.
 * @param placeHolderText the text to show as a placeholder when [textFieldState] is empty.
 * @param placeHolderStyle the TextStyle to be applied to placeHolderText;
 * @param backgroundColor the background color for text-field surface.
 * @param maxLines the maximum height in terms of maximum number of visible lines. It is required
 * that 1 <= [maxLines].
 * @param singleLine when `true`, this text field becomes a single horizontally scrolling text field instead of
 * wrapping onto multiple lines. The keyboard will also be informed to not show the return key.
 * @param shape the shape of the containing surface for the text field.
 * @param textStyle the TextStyle to be applied to user-input text in the field.
 * @param textColor the color of the user-input text in the field.
 * @param fieldColor the surface color of the containing surface for the text field.
 * @param keyboardOptions software keyboard options that contains configuration such as [KeyboardType]
 *   and [ImeAction].
 * @param keyboardActions when the input service emits an IME action, the corresponding callback is
 * called. Note that this IME action may be different from what you specified in [KeyboardOptions.imeAction].
 * @param errorText the error message to be shown on the error-label.
 * @param errorStyle the style of the text in the error-label.
 * @param errorTextAlign the text alignment for the error-label.
 * @param errorIconColor the tint color for the [errorIcon] inside the error-label.
 * @param errorColor the color for the [errorText] inside the error-label.
 * @param errorSpacing the space between the [ErrorLabelWithIcon] and [RoundedTextField]
 * @param onTextChange a callback to be invoked whenever the user input changes.
 */
@Composable
fun TextFieldWithLabel(
    modifier: Modifier = Modifier,
    labelText: String,
    labelStyle: TextStyle = LocalTypography.current.bodyMedium,
    textAlign: TextAlign = TextAlign.Start,
    labelColor: Color = DesignSystemColors.instance.supportText,
    labelSpacing: Dp = 16.dp,
    textFieldState: String,
    placeHolderText: String,
    backgroundColor: Color = Color(0xFFBEBABA),
    placeHolderStyle: TextStyle = LocalTypography.current.bodyLarge,
    maxLines: Int = 1,
    singleLine: Boolean = true,
    textStyle: TextStyle = LocalTypography.current.bodyLarge,
    textColor: Color = DesignSystemColors.instance.mainText,
    fieldColor: Color = Color.White,
    focusedBorderColor: Color = Color.Transparent,
    unfocusedBorderColor: Color = Color.Transparent,
    placeHolderColor: Color = DesignSystemColors.instance.mainText,
    shape: Shape = RoundedCornerShape(8.dp),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    errorSpacing: Dp = 16.dp,
    errorText: String? = null,
    errorStyle: TextStyle = LocalTypography.current.bodyMedium,
    errorTextAlign: TextAlign = TextAlign.Start,
    errorColor: Color = DesignSystemColors.instance.error,
    errorIcon: Painter = painterResource(id = R.drawable.error_info),
    errorIconColor: Color = DesignSystemColors.instance.error,
    onTextChange: (String) -> Unit
) {

    // fillMaxWidth is chained after the caller's modifier, so the column always fills whatever
    // width that modifier leaves it.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top
    ) {

        // textAlign applies only to this label. The alignment of the input text comes from
        // textStyle, and the error row uses errorTextAlign.
        Text(
            text = labelText,
            color = labelColor,
            textAlign = textAlign,
            style = labelStyle
        )

        // This gap is always added, so an empty labelText still leaves labelSpacing above the
        // field.
        Spacer(Modifier.height(labelSpacing))

        // The field shows textFieldState exactly as passed, and this composable keeps no copy of
        // it. The caller must hold the text and pass back each value from onTextChange, or typed
        // input will not show.
        RoundedTextField(
            textFieldState = textFieldState,
            placeholderText = placeHolderText,
            placeholderStyle = placeHolderStyle,
            backgroundColor = backgroundColor,
            onTextChange = { onTextChange(it) },
            textStyle = textStyle,
            textColor = textColor,
            focusedBorderColor = focusedBorderColor,
            unfocusedBorderColor = unfocusedBorderColor,
            fieldColor = fieldColor,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            maxLines = maxLines,
            singleLine = singleLine,
            shape = shape,
            placeholderColor = placeHolderColor
        )

        // Both null and "" hide the error row, spacer included, so no space is reserved for it.
        // The column grows by errorSpacing plus the label height when an error appears.
        if (!errorText.isNullOrEmpty()) {
            // The spacer sits inside the check so that there is no trailing gap under the field
            // when there is no error.
            Spacer(Modifier.height(errorSpacing))
            ErrorLabelWithIcon(
                textFieldErrorText = errorText,
                errorTextStyle = errorStyle,
                errorTextAlign = errorTextAlign,
                textFieldErrorColor = errorColor,
                textFieldErrorImage = errorIcon,
                textFieldErrorIconColor = errorIconColor
            )
        }

    }
}
