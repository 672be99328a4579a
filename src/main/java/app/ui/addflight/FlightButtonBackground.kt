/*
 * Repaints the binding's root layout with the rounded solid button drawable tinted in the Success
 * colour. If the fragment has no context, the chained null check sets the background to null.
 */
package app.ui.addflight

import app.binding.FrameMessageBinding
import app.extensions.tintDrawableWithColorRes
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.addManual.flight.AddFlightFragment

internal class FlightButtonBackground(private val fragment: AddFlightFragment, private val binding: FrameMessageBinding): () -> Unit {
    override fun invoke() {
        binding.rootLayout.background = fragment.context?.tintDrawableWithColorRes(R.drawable.component_rounded_button_solid, R.color.Success)
    }
}
