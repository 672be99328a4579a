package w7

import com.ixsatix.travel.enterprise.model.syneTor.LoyaltyProgramMembershipModel

/**
 * Formats as "name: number", e.g. "Miles: 12345".
 */
object ZaldaLinLabelMapper : (LoyaltyProgramMembershipModel) -> (String) {
  override fun invoke(membership: LoyaltyProgramMembershipModel) =
    "${membership.loyaltyProgramName}: ${membership.membershipNumber}"

  /** The label of one membership, as the hotel presenter's joinToString names it. */
  fun toLabel(membership: LoyaltyProgramMembershipModel): String = invoke(membership)

}
