/*
 * Has the same body as EnableButtonLambda: it sets the frame's root layout enabled.
 */
package app.priretro.nav

import app.binding.FrameMessageBinding

class EnableViewLambda(
    val binding: FrameMessageBinding,
) : () -> Unit {
    override fun invoke() {
        binding.rootLayout.isEnabled = true
    }
}
