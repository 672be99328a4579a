/*
 * When invoked, clears the fragment's error state through resetErrors and does nothing else.
 */
package app.loyalty.membership

import com.ixsatix.travel.mobileui.syneTor.AddEditLoyaltyProgramMembershipFragment

internal class RefreshFormAction(private val fragment: AddEditLoyaltyProgramMembershipFragment) : () -> Unit {
    override operator fun invoke() {
        fragment.resetErrors()
    }
}
