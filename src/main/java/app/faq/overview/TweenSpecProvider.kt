/*
 * Transition spec lambda that gives every segment the same 200 ms Float tween with the default
 * easing.
 */
package app.faq.overview

import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable

private val TweenSpecProvider: @Composable Transition.Segment<Any?>.() -> TweenSpec<Float> = {
    tween<Float>(durationMillis = 200)
}
