/*
 * A semantics block with an empty body that adds no properties to the receiver.
 */
package appbar

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

object ClearSemanticsThree : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        /*  no-op */
    }
}
