/*
 * Builds a label by joining primaryValue with the form's membership number input through the
 * fragment's joinStrings. The input is read fresh on every call.
 */
package app.loyalty.membership

import com.ixsatix.travel.mobileui.syneTor.AddEditLoyaltyProgramMembershipFragment
import synetor.AddEditMembershipPresenter

internal class MembershipFieldFallbackAction(
    private val fragment: AddEditLoyaltyProgramMembershipFragment,
    private val primaryValue: String, private val fallbackValue: String
) : () -> String {
    override operator fun invoke(): String {
        val number: String? = (fragment.presenter as AddEditMembershipPresenter)
            .form.membershipNumberInput
        // Null or empty input uses fallbackValue, e.g. input "" gives joinStrings(primaryValue,
        // fallbackValue).
        val name: String = if (number.isNullOrEmpty()) fallbackValue else number
        return fragment.joinStrings(primaryValue, name)
    }
}
