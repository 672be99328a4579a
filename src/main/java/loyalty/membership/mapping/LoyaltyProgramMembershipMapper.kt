/*
 * Converts the membership response into models one to one, copying each field and resolving the
 * category through LoyaltyProgramMapper.
 */
package loyalty.membership.mapping

import app.loyalty5.LoyaltyProgramMembershipResponse
import com.ixsatix.travel.enterprise.model.syneTor.LoyaltyProgramMembershipModel
import javax.inject.Inject

/** The traveller's loyalty program memberships, in the backend's order. */
class LoyaltyProgramMembershipMapper @Inject constructor() {

    fun map(response: LoyaltyProgramMembershipResponse): List<LoyaltyProgramMembershipModel> =
        response.loyaltyProgramMemberships.map {
            // The category text is matched against enum names ignoring case, so any capitalisation
            // of a constant's name matches it; null or unknown text becomes Other.
            LoyaltyProgramMembershipModel(
                id = it.id,
                loyaltyProgramId = it.loyaltyProgramId,
                loyaltyProgramName = it.loyaltyProgramName,
                loyaltyProgramCompany = it.loyaltyProgramCompany,
                membershipNumber = it.membershipNumber,
                category = LoyaltyProgramMapper.toCategory(it.userSelectedCategory),
                logoUrl = it.logoUrl
            )
        }
}
