/*
 * Callback that marks the binding's root layout enabled again after being disabled.
 */
package app.ui.addflight

import app.binding.FrameMessageBinding

internal class EnableRootLayoutSecond(private val binding: FrameMessageBinding): () -> Unit {
    override fun invoke() {
        binding.rootLayout.isEnabled = true
    }
}
