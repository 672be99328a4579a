/*
 * Draws a button whose background colour eases over 500 ms to the shade picked for its
 * ButtonState, and pulses in opacity while Loading. While Disabled it goes gray with dark gray
 * text and ignores clicks. Single and double clicks both invoke onButtonClick, and accessibility
 * sees only the label text as a content description.
 */
package app.ui.button

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.TextStyle
import app.ui.theme.AppTheme
import app.ui.theme.error
import app.ui.theme.success

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AnimatedButton(
    modifier: Modifier,
    text: String,
    textStyle: TextStyle,
    color: Color,
    shape: Shape,
    state: ButtonState,
    onButtonClick: () -> Unit
) {
    // Disabled always forces dark gray text; every other state keeps the colour from textStyle.
    fun getButtonTextColor(): Color =
        if (state == ButtonState.Disabled) Color.DarkGray else textStyle.color

    // The transition remembers its last target, so a state change animates from the previous
    // colour, e.g. Loading to Error fades from color to the theme error colour.
    val pastTransition = updateTransition(targetState = state, label = "colorTransition")
    val color1: Color by pastTransition.animateColor(
        transitionSpec = { tween(500) }, label = "colorAnimation"
    ) {
        // Idle and Loading share the caller's color, so Loading differs only by the alpha blink
        // below.
        when (it) {
            ButtonState.Idle -> color
            ButtonState.Success -> AppTheme.colors.success
            ButtonState.Error -> AppTheme.colors.error
            ButtonState.Loading -> color
            ButtonState.Disabled -> Color.Gray
        }
    }

    // loading state blinking
    val infiniteTransition = rememberInfiniteTransition(label = "alphaTransition")
    // Reverse mode swings alpha from 0.5 to 1 in 1000 ms and back, a 2 s cycle. It runs in every
    // state but is applied only when Loading.
    val alpha by infiniteTransition.animateFloat(
        initialValue = 0.5f,
        targetValue = 1.0f,
        animationSpec = infiniteRepeatable(
            animation = tween(1000),
            repeatMode = RepeatMode.Reverse
        ), label = "alphaAnimation"
    )

    val buttonModifier = modifier
        .background(color = color1.copy(alpha = if (state == ButtonState.Loading) alpha else 1f),
            shape = shape)
        .clip(shape = shape)
        .combinedClickable(
            enabled = state != ButtonState.Disabled,
            onDoubleClick = onButtonClick,
            onClick = onButtonClick
        )
        .clearAndSetSemantics {
            // Clearing semantics hides the child Text node, so the label is announced once, as
            // this description.
            contentDescription = text
        }

    Box(modifier = buttonModifier, contentAlignment = Alignment.Center) {
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            style = textStyle.copy(color = getButtonTextColor()),
        )
    }
}
