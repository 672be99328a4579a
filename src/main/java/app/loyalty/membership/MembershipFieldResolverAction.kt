/*
 * Joins firstValue with secondValue through the fragment's joinStrings, using fallbackValue when
 * secondValue is null or empty; all three values are fixed at construction.
 */
package app.loyalty.membership

import com.ixsatix.travel.mobileui.syneTor.AddEditLoyaltyProgramMembershipFragment

internal class MembershipFieldResolverAction(
    private val fragment: AddEditLoyaltyProgramMembershipFragment,
    private val firstValue: String, private val secondValue: String?, private val fallbackValue: String
) : () -> String {
    override operator fun invoke(): String {
        val name: String = if (secondValue.isNullOrEmpty()) fallbackValue else secondValue
        return fragment.joinStrings(firstValue, name)
    }
}
