/*
 * A no-argument callback that only calls resetErrors on the add/edit membership fragment.
 */
package app.loyalty.membership

import com.ixsatix.travel.mobileui.syneTor.AddEditLoyaltyProgramMembershipFragment

class AddEditFieldsRefreshLambda(private val fragment: AddEditLoyaltyProgramMembershipFragment) :
    Function0<Unit> {
    override fun invoke() {
        fragment.resetErrors()
    }
}
