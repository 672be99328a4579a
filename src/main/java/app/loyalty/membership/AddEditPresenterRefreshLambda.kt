/*
 * Navigates to SyneTor through the presenter's view instead of the fragment. The cast throws if
 * the presenter is not an AddEditMembershipPresenter.
 */
package app.loyalty.membership

import com.ixsatix.travel.mobileui.syneTor.AddEditLoyaltyProgramMembershipFragment
import synetor.AddEditMembershipPresenter

class AddEditPresenterRefreshLambda(private val fragment: AddEditLoyaltyProgramMembershipFragment) :
    Function0<Unit> {
    override fun invoke() {
        (fragment.presenter as AddEditMembershipPresenter).view.navigateToSyneTor()
    }
}
