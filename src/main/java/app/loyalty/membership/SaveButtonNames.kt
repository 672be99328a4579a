package app.loyalty.membership

import app.binding.FrameMessageBinding
import app.ui.base.AnimationStateHolder
import com.ixsatix.travel.mobileui.syneTor.AddEditLoyaltyProgramMembershipFragment

/* The save button's names: its row view, the success action and stopping the pulse. */

/** Successful save: the button turns green (SetSaveButtonBackgroundAction). */
internal fun SetSaveButtonAction(binding: FrameMessageBinding, fragment: AddEditLoyaltyProgramMembershipFragment): () -> Unit =
    SetSaveButtonBackgroundAction(binding, fragment)

/** Stops the pulsing save animation without a result: the neutral action (re-enable) runs. */
fun AnimationStateHolder.stop() = markNeutral()
