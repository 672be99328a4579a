/*
 * Semantics lambda that leaves every property of the receiver as it already is.
 */
package appbar

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

object ClearSemanticsOne : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        /*  no-op */
    }
}
