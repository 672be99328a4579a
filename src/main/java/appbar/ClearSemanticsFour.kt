/*
 * A semantics block that sets nothing, so the receiver's properties stay untouched.
 */
package appbar

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

object ClearSemanticsFour : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        /*  no-op */
    }
}
