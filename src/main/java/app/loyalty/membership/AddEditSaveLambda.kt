/*
 * Returns the fragment's joinStrings of membershipId and name. Both are fixed at construction, so
 * each call joins the same inputs.
 */
package app.loyalty.membership

import com.ixsatix.travel.mobileui.syneTor.AddEditLoyaltyProgramMembershipFragment

class AddEditSaveLambda(
    private val fragment: AddEditLoyaltyProgramMembershipFragment,
    private val membershipId: String,
    private val name: String
) : Function0<String?> {
    override fun invoke(): String? {
        return fragment.joinStrings(membershipId, name)
    }
}
