/*
 * Applies no semantics at all; the receiver passes through without any added properties.
 */
package appbar

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

object ClearSemanticsTwo : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        /*  no-op */
    }
}
