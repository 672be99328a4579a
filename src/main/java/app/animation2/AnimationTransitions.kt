/*
 * Provides reusable enter and exit transition lambdas for Compose animated content. Each takes
 * AnimatedContentTransitionScope as receiver, so it can be passed wherever such a transition
 * builder is expected. The slide lambdas move content relative to its container, and the fade
 * lambdas swap content almost at once.
 */
package app.animation2

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.EaseOut
import androidx.compose.animation.core.tween

object AnimationTransitions {

    // Horizontal slide transitions, 150 ms with ease-out
    val slideInFromLeft: AnimatedContentTransitionScope<*>.() -> EnterTransition =
        {
            slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left,
                                                             animationSpec = tween(150, easing = EaseOut))
        }
    /**
     * This and slideInFromLeft both use SlideDirection.Left, so pairing them moves incoming and
     * outgoing content the same way.
     */
    val slideOutToLeft: AnimatedContentTransitionScope<*>.() -> ExitTransition = {
            slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left,
                                                              animationSpec = tween(150, easing = EaseOut))
        }
    val slideInFromRight: AnimatedContentTransitionScope<*>.() -> EnterTransition =
        {
            slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Right,
                                                             animationSpec = tween(150, easing = EaseOut))
        }
    /**
     * This shares SlideDirection.Right with slideInFromRight, so the two move together.
     */
    val slideOutToRight: AnimatedContentTransitionScope<*>.() -> ExitTransition = {
            slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right,
                                                              animationSpec = tween(150, easing = EaseOut))
        }

    /**
     * A 10 ms tween that starts at alpha 0.99 keeps the content nearly opaque throughout, so the
     * change reads as an almost immediate swap.
     */
    val fadeIn: AnimatedContentTransitionScope<*>.() -> EnterTransition =
        { androidx.compose.animation.fadeIn(animationSpec = tween(10), initialAlpha = 0.99f) }
    /**
     * This mirrors fadeIn: over 10 ms the outgoing content only drops to alpha 0.99, so it stays
     * nearly fully visible.
     */
    val fadeOut: AnimatedContentTransitionScope<*>.() -> ExitTransition =
        { androidx.compose.animation.fadeOut(animationSpec = tween(10), targetAlpha = 0.99f) }

}
