/*
 * Marks the binding's root layout as enabled each time it is invoked.
 */
package app.loyalty.membership

import app.binding.FrameMessageBinding

internal class EnableDeleteButtonAction(
    private val binding: FrameMessageBinding
) : () -> Unit {
    override operator fun invoke() {
        binding.rootLayout.isEnabled = true
    }
}
