/*
 * Replaces the binding root layout's background with a rounded solid button drawable tinted with
 * the Success color, obtained through the fragment's context.
 */
package app.loyalty.membership

import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.syneTor.AddEditLoyaltyProgramMembershipFragment
import app.binding.FrameMessageBinding
import app.extensions.tintDrawableWithColorRes

internal class SetSaveButtonBackgroundAction(
    private val binding: FrameMessageBinding,
    private val fragment: AddEditLoyaltyProgramMembershipFragment
) : () -> Unit {
    override operator fun invoke() {
        // With no context attached, the expression yields null and the background is removed.
        binding.rootLayout.background = fragment.context?.tintDrawableWithColorRes(
                R.drawable.component_rounded_button_solid, R.color.Success)
    }
}
