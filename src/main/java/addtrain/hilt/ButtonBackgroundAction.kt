/*
 * Sets the message frame's root view background to the rounded solid button drawable tinted with
 * the Success color, as a no-argument callback.
 */
package addtrain.hilt

import app.binding.FrameMessageBinding
import app.extensions.tintDrawableWithColorRes
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.addManual.train.AddTrainFragment

class ButtonBackgroundAction(
    private val fragment: AddTrainFragment,
    private val binding: FrameMessageBinding
) : Function0<Unit> {
    override fun invoke() {
        // When the fragment has no context, let yields null, so the background is cleared to null.
        binding.rootView.background = fragment.context?.let {
            it.tintDrawableWithColorRes(
                R.drawable.component_rounded_button_solid,
                R.color.Success
            )
        }
    }
}
