/*
 * A no-argument callback that only refreshes the add/edit membership fragment's accessibility
 * state through updateAccessibility.
 */
package app.loyalty.membership

import app.extensions.updateAccessibility
import com.ixsatix.travel.mobileui.syneTor.AddEditLoyaltyProgramMembershipFragment

class AddEditClearFocusLambda(private val fragment: AddEditLoyaltyProgramMembershipFragment) :
    Function0<Unit> {
    override fun invoke() {
        updateAccessibility(fragment)
    }
}
