/*
 * Renders a numeric code entry as a row of fixed-size boxes drawn by the decoration box of one
 * BasicTextField, whose inner text field is never drawn. The caller owns the text: codeText is cut
 * to maxLength and rebuilt into a TextFieldValue on each recomposition, and edits reach the caller
 * only through onCodeTextChange, which also reports whether every position is filled. When
 * isPassword is set, each entered digit is shown as a bullet.
 */
package app.ui.textfields

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.TypographyLocals.LocalTypography
import theming.ThemeColorsLocal.LocalThemeState

@Composable
fun CodeInputBoxField(
    modifier: Modifier = Modifier,
    codeText: String,
    maxLength: Int = 4,
    isPassword : Boolean = false,
    backgroundColor: Color = Color.White,
    borderWidth: Dp = 2.dp,
    borderColor: Color = Color.White,
    focusedBorderColor: Color = Color(0xFF0058FF),
    boxWidth: Dp = 74.dp,
    boxHeight: Dp = 70.dp,
    shape: Shape = RoundedCornerShape(10.dp),
    spacing: Dp = 10.dp,
    textColor : Color = LocalThemeState.current.designSystemColors.mainText,
    placeholderColor : Color = LocalThemeState.current.designSystemColors.mainText,
    innerPadding: Dp = 10.dp,
    textAlign : TextAlign = TextAlign.Center,
    textStyle : TextStyle = LocalTypography.current.headlineLarge,
    onCodeTextChange: (String ,Boolean) -> Unit,
) {
    // 입력 텍스트 상태
    var text = codeText.take(maxLength)
    // The selection is always at the end (for "12" it is TextRange(2)), so the boxes fill left to
    // right. A rejected edit never reaches the caller, so the field falls back to the caller's
    // text.
    val value = TextFieldValue(text, TextRange(text.length))

    /**check! 키보드 설정*/
    val keyboardType = if(isPassword) KeyboardType.NumberPassword else KeyboardType.Number
    // Keyboard type only picks the soft keyboard, so the digit check in onValueChange is still
    // needed for pasted or hardware input.
    val keyboardOptions = KeyboardOptions(keyboardType = keyboardType)

    BasicTextField(
        value = value,
        onValueChange = { newValue ->
            if (newValue.text.length <= maxLength && newValue.text.all { it in '0'..'9' }) {
                // Only all-digit text no longer than maxLength is passed on. With maxLength 4,
                // "123" sends false and "1234" sends true, while "12a" or "12345" is dropped.
                onCodeTextChange(newValue.text ,(newValue.text.length == maxLength))
            }
        },
        modifier = modifier.fillMaxWidth(), // 부모 넓이
        keyboardOptions = keyboardOptions,
        decorationBox = {
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // One box is drawn for every position whatever the text length, and a Spacer
                // follows each box, including the last.
                repeat(maxLength) { index ->
                    /** 커서 위치인지 확인 */
                    val isCursor = text.length == index
                    /**check! 특정위치의 글자 or null*/
                    val char = text.getOrNull(index)?.let { if (isPassword) '•' else it }
                    // Empty positions get a null char. The cursor box is the one at index
                    // text.length, so empty text marks box 0 and a full code marks none.
                    OneCharBox(
                        text = char,
                        isCursor = isCursor,
                        borderWidth = borderWidth,
                        borderColor = borderColor,
                        focusedBorderColor = focusedBorderColor,
                        boxWidth = boxWidth,
                        boxHeight = boxHeight,
                        shape = shape,
                        backgroundColor = backgroundColor,
                        textStyle = textStyle,
                        textColor = textColor,
                        placeholderColor = placeholderColor,
                        innerPadding = innerPadding,
                        textAlign = textAlign,
                    )
                    /**check! 텍스트필드 사이 위치*/
                    Spacer(modifier = Modifier.width(spacing))
                }
            }
        }
    )
}
