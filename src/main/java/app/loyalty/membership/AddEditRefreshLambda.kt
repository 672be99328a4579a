/*
 * A callback that calls resetErrors on the add/edit membership fragment and does nothing else.
 */
package app.loyalty.membership

import com.ixsatix.travel.mobileui.syneTor.AddEditLoyaltyProgramMembershipFragment

class AddEditRefreshLambda(private val fragment: AddEditLoyaltyProgramMembershipFragment) :
    Function0<Unit> {
    override fun invoke() {
        fragment.resetErrors()
    }
}
