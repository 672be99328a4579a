/*
 * Callback that turns the binding's root layout back on for input.
 */
package app.ui.addflight

import app.binding.FrameMessageBinding

internal class EnableRootLayout(private val binding: FrameMessageBinding): () -> Unit {
    override fun invoke() {
        binding.rootLayout.isEnabled = true
    }
}
