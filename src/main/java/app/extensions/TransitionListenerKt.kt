/*
 * Registers a listener that runs the given action when the transition ends; pause and resume do
 * nothing.
 */
package app.extensions

import androidx.transition.Transition

fun Transition.addTransitionListener(
    onEnd: (Transition) -> Unit
) {
    addListener(
        TransitionCallbacks(
            onStart = IgnoreTransitionFirst,
            onEnd = onEnd,
            onCancel = IgnoreTransitionSecond,
            onPause = NoOpPauseAction,
            onResume = NoOpResumeAction
        )
    )
}
