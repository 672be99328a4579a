/*
 * Callback that re-enables the root view of the given message frame binding.
 */
package addtrain.hilt

import app.binding.FrameMessageBinding

class EnableViewAction(
    private val binding: FrameMessageBinding
) : Function0<Unit> {
    override fun invoke() {
        binding.rootView.isEnabled = true
    }
}
