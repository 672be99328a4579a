/*
 * A singleton function that formats a membership as program name, colon, space and number; for
 * example, "Miles" and "123" give "Miles: 123".
 */
package app.flightdetail

import com.ixsatix.travel.enterprise.model.syneTor.LoyaltyProgramMembershipModel

object LoyaltyProgramLabelMapper : (LoyaltyProgramMembershipModel) -> String {
  override fun invoke(it: LoyaltyProgramMembershipModel): String =
      "${it.loyaltyProgramName}: ${it.membershipNumber}"
}
