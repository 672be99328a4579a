/*
 * Forwards each transition to the wrapped callback, or does nothing when that callback is null.
 */
package app.priretro.nav

import androidx.transition.Transition

class TransitionCallbackLambda(
    val callback: ((Transition) -> Unit)?,
) : (Transition) -> Unit {
    override fun invoke(transition: Transition) {
        callback?.invoke(transition)
    }
}
