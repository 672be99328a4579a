/*
 * Callback that sets the binding's root layout back to enabled, restoring input.
 */
package app.ui.addflight

import app.binding.FrameMessageBinding

internal class EnableLegRootLayoutSecond(private val binding: FrameMessageBinding): () -> Unit {
    override fun invoke() {
        binding.rootLayout.isEnabled = true
    }
}
