/*
 * A transition resume callback that ignores its argument and does nothing.
 */
package app.extensions

import androidx.transition.Transition

val NoOpResumeAction: (Transition) -> Unit = {}
