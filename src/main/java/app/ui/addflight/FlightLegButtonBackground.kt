/*
 * Same repaint for the leg fragment: the rounded solid button drawable tinted Success goes on the
 * root layout. If the fragment has lost its context, the background becomes null.
 */
package app.ui.addflight

import app.binding.FrameMessageBinding
import app.extensions.tintDrawableWithColorRes
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.addManual.flight.AddFlightLegFragment

internal class FlightLegButtonBackground(private val fragment: AddFlightLegFragment, private val binding: FrameMessageBinding): () -> Unit {
    override fun invoke() {
        binding.rootLayout.background = fragment.context?.tintDrawableWithColorRes(R.drawable.component_rounded_button_solid, R.color.Success)
    }
}
