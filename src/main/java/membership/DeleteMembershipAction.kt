package membership

import app.loyalty.membership.AddEditDeleteSheetLambda
import com.ixsatix.travel.mobileui.syneTor.AddEditLoyaltyProgramMembershipFragment

/** The form's toolbar delete icon: opens the delete-membership sheet. */
class DeleteMembershipAction(private val fragment: AddEditLoyaltyProgramMembershipFragment) : () -> Unit {
    override fun invoke() = AddEditDeleteSheetLambda(fragment).invoke()
}
