/*
 * Builds a membership label as program name, colon and number, so a program "Miles" with number
 * "123" gives "Miles: 123".
 */
package app.clicklisteners

import com.ixsatix.travel.enterprise.model.syneTor.LoyaltyProgramMembershipModel

val MembershipLabelFormatter: (LoyaltyProgramMembershipModel)->String = { membershipModel ->
    "${membershipModel.loyaltyProgramName}: ${membershipModel.membershipNumber}"
}
