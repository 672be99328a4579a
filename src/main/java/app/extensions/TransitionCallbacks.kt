/*
 * Adapts five Transition listener events to lambdas, so callers supply one function per event
 * instead of subclassing the listener.
 */
package app.extensions

import androidx.transition.Transition

class TransitionCallbacks(
    val onStart: (Transition) -> Unit,
    val onEnd: (Transition) -> Unit,
    val onCancel: (Transition) -> Unit,
    val onPause: (Transition) -> Unit,
    val onResume: (Transition) -> Unit
) : Transition.TransitionListener {
    /**
     * Each override only forwards the transition to its matching lambda.
     */
    override fun onTransitionCancel(transition: Transition) = onCancel(transition)
    override fun onTransitionEnd(transition: Transition) = onEnd(transition)
    override fun onTransitionPause(transition: Transition) = onPause(transition)
    override fun onTransitionResume(transition: Transition) = onResume(transition)
    override fun onTransitionStart(transition: Transition) = onStart(transition)
}
