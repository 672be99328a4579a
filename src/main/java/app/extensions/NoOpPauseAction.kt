/*
 * A transition pause callback that ignores its argument and does nothing.
 */
package app.extensions

import androidx.transition.Transition

val NoOpPauseAction: (Transition) -> Unit = {}
