/*
 * Callback that sets the root view of the given message frame binding back to enabled.
 */
package addtrain.hilt

import app.binding.FrameMessageBinding

class EnableViewOnCancelAction(
    private val binding: FrameMessageBinding
) : Function0<Unit> {
    override fun invoke() {
        binding.rootView.isEnabled = true
    }
}
