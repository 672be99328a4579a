/*
 * Wraps content in an AnimatedVisibility that slides it up into place from below when visible
 * turns true and back down when it turns false, each over 150 ms at constant speed. The two offset
 * objects give the start and end positions as functions of the content's measured height.
 */
package app.animation3

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun SlideInUpOutDownAnimation(
    modifier: Modifier = Modifier,
    visible: Boolean,
    content: @Composable AnimatedVisibilityScope.() -> Unit
) {
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = slideInVertically(
            animationSpec = tween(
                durationMillis = 150,
                easing = LinearEasing
            ),
            initialOffsetY = SlideInUpOutDownEnterOffset,
        ),
        exit = slideOutVertically(
            animationSpec = tween(
                durationMillis = 150,
                easing = LinearEasing
            ),
            targetOffsetY = SlideInUpOutDownExitOffset,
        ),
        content = content,
    )
}

// Enters from below the full height of the content
private object SlideInUpOutDownEnterOffset : (Int) -> Int {
    /**
     * A 200 px tall item starts 200 px below its resting place; the exit object returns the same
     * value, so leaving ends at that same spot.
     */
    override fun invoke(fullHeight: Int) = fullHeight
}

// Exits downward by the full height of the content
private object SlideInUpOutDownExitOffset : (Int) -> Int {
    override fun invoke(fullHeight: Int) = fullHeight
}
