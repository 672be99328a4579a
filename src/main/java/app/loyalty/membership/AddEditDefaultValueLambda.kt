/*
 * Joins programId with the form's account name through the fragment's joinStrings. A null or empty
 * account name is replaced by defaultValue before joining.
 */
package app.loyalty.membership

import app.loyalty2.LoyaltyProgramForm
import com.ixsatix.travel.mobileui.syneTor.AddEditLoyaltyProgramMembershipFragment

class AddEditDefaultValueLambda(
    private val fragment: AddEditLoyaltyProgramMembershipFragment,
    private val programId: String,
    private val presentationModel: LoyaltyProgramForm,
    private val defaultValue: String
) : Function0<String> {
    override fun invoke(): String =
        fragment.joinStrings(programId, presentationModel.accountName.orEmpty().ifEmpty { defaultValue })
}
