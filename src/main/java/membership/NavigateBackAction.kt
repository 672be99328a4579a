package membership

import com.ixsatix.travel.mobileui.syneTor.AddEditLoyaltyProgramMembershipFragment

/** The form's toolbar back button: returns to the membership list. */
class NavigateBackAction(private val fragment: AddEditLoyaltyProgramMembershipFragment) : () -> Unit {
    override fun invoke() = fragment.navigateToSyneTor()
}
