/*
 * Shows or hides content through AnimatedVisibility. Entering uses a zero-length tween and a zero
 * offset, so the content appears in place at once. Leaving slides it left at constant speed over
 * 150 ms until it is fully shifted by its own width.
 */
package app.animation3

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideOut
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

@Composable
fun SlideOutLeftAnimation(
    modifier: Modifier = Modifier,
    visible: Boolean,
    content: @Composable AnimatedVisibilityScope.() -> Unit
) {
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = slideIn(
            animationSpec = tween(
                durationMillis = 0,
                easing = LinearEasing
            ),
            initialOffset = SlideOutLeftEnterOffset,
        ),
        exit = slideOut(
            animationSpec = tween(
                durationMillis = 150,
                easing = LinearEasing
            ),
            targetOffset = SlideOutLeftExitOffset,
        ),
        content = content,
    )
}

private object SlideOutLeftEnterOffset : (IntSize) -> IntOffset {
    /**
     * Entry starts at the resting position, so with the 0 ms tween there is no visible slide in.
     */
    override fun invoke(fullSize: IntSize): IntOffset = IntOffset(0, 0)
}

// Exits to the left by the full width of the content
private object SlideOutLeftExitOffset : (IntSize) -> IntOffset {
    /**
     * A 300 px wide item ends at x = -300, just clear of where its own left edge was.
     */
    override fun invoke(fullSize: IntSize): IntOffset = IntOffset(-fullSize.width, 0)
}
