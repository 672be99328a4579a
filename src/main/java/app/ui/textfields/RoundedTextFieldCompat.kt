package app.ui.textfields

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/**
 * [RoundedTextField] as the labelled field calls it: the field is filled with [fieldColor] and
 * its focused/unfocused indicator lines use the border colours. [backgroundColor] is the colour of
 * the area around the field, which this field does not paint.
 */
@Composable
fun RoundedTextField(
    modifier: Modifier = Modifier,
    textFieldState: String,
    placeholderText: String,
    placeholderStyle: TextStyle,
    backgroundColor: Color,
    onTextChange: (String) -> Unit,
    textStyle: TextStyle,
    textColor: Color,
    focusedBorderColor: Color,
    unfocusedBorderColor: Color,
    fieldColor: Color,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    maxLines: Int = 1,
    singleLine: Boolean = true,
    shape: Shape = RoundedCornerShape(8.dp),
    placeholderColor: Color,
) = RoundedTextField(
    modifier = modifier,
    text = textFieldState,
    textStyle = textStyle,
    placeHolder = placeholderText,
    placeholderStyle = placeholderStyle,
    placeholderColor = placeholderColor,
    maxLines = maxLines,
    singleLine = singleLine,
    shape = shape,
    textColor = textColor,
    backgroundColor = fieldColor,
    focusedIndicatorColor = focusedBorderColor,
    unfocusedIndicatorColor = unfocusedBorderColor,
    keyboardOptions = keyboardOptions,
    keyboardActions = keyboardActions,
    onTextChange = onTextChange,
)
