/*
 * Callback that replaces the message frame's background with the rounded solid button drawable
 * tinted in the Success colour.
 */
package app.priretro.nav

import app.binding.FrameMessageBinding
import app.extensions.tintDrawableWithColorRes
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.prireTro.PrireTroFragment

class SetBackgroundLambda(
    val binding: FrameMessageBinding,
    val fragment: PrireTroFragment,
) : () -> Unit {
    override fun invoke() {
        // When fragment.context is null, the ?. chain yields null and the background is removed.
        binding.rootLayout.background =
            fragment.context?.tintDrawableWithColorRes(
                R.drawable.component_rounded_button_solid,
                R.color.Success,
            )
    }
}
