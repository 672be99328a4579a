/*
 * Wraps the Material TextField into a full-width, rounded input that is single-line by default,
 * with text and cursor colors and type styles taken by default from the app's design-system and
 * typography composition locals. The caller passes the text and gets each edit through
 * onTextChange. The field also keeps its own copy, so typing shows even if the caller never writes
 * the value back. Both indicator lines default to transparent, so only the shape and background
 * mark the field's bounds.
 */
package app.ui.textfields

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import theming.LocalDesignSystemColors
import app.theme.LocalTypography

/**
 * Defaults that read composition locals are worked out at each call, so they follow whatever theme
 * providers enclose the caller. A maxLines above 1 only matters when singleLine is set to false.
 */
@Composable
fun RoundedTextField(
    modifier: Modifier = Modifier,
    text: String,
    textStyle: TextStyle = LocalTypography.current.bodyLarge,
    placeHolder: String,
    placeholderStyle: TextStyle = LocalTypography.current.bodyLarge,
    placeholderColor: Color = Color(0xFFBEBABA),
    maxLines: Int = 1,
    singleLine: Boolean = true,
    shape: Shape = RoundedCornerShape(8.dp),
    textColor: Color = LocalDesignSystemColors.current.instance.mainText,
    backgroundColor: Color = Color.White,
    focusedIndicatorColor: Color = Color.Transparent,
    unfocusedIndicatorColor: Color = Color.Transparent,
    cursorColor: Color = LocalDesignSystemColors.current.instance.mainText,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    onTextChange: (String) -> Unit
) {
    // Local state shows each edit at once (callers may keep the text outside Compose state); a new
    // `text` from the caller replaces it.
    var textState by remember(text) { mutableStateOf(text) }

    // The local state is set before onTextChange runs, so the new text is already shown when the
    // caller reacts. fillMaxWidth is chained after the caller's modifier, so the field takes all
    // the width left to it.
    TextField(
        value = textState,
        onValueChange = {
            textState = it
            onTextChange(it)
        },
        modifier = modifier.fillMaxWidth(),
        textStyle = textStyle,
        placeholder = {
            Text(
                text = placeHolder,
                color = placeholderColor,
                style = placeholderStyle
            )
        },
        singleLine = singleLine,
        maxLines = maxLines,
        shape = shape,
        colors = TextFieldDefaults.textFieldColors(
            textColor = textColor,
            backgroundColor = backgroundColor,
            cursorColor = cursorColor,
            focusedIndicatorColor = focusedIndicatorColor,
            unfocusedIndicatorColor = unfocusedIndicatorColor
        ),
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions
    )
}
