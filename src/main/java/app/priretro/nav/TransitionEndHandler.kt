/*
 * Forwards the transition to the optional callback, and does nothing when the callback is null.
 */
package app.priretro.nav

import androidx.transition.Transition

class TransitionEndHandler(private val callback: ((Transition) -> Unit)?) : Function1<Transition, Unit> {
    override fun invoke(it: Transition) {
        callback?.invoke(it)
    }
}
