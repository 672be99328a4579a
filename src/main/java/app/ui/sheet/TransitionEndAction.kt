/*
 * Lets a no-argument callback serve as a transition listener: it ignores the transition and just
 * runs the wrapped action.
 */
package app.ui.sheet

import androidx.transition.Transition

internal class TransitionEndAction(action: SheetCallbackAction) : (Transition) -> Unit {
    val action: () -> Unit = action

    override fun invoke(transition: Transition) {
        action()
    }
}
