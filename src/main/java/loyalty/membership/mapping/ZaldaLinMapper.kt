package loyalty.membership.mapping

import app.loyalty2.LoyaltyProgramForm
import com.ixsatix.travel.enterprise.model.syneTor.LoyaltyProgramCategoryType
import com.ixsatix.travel.enterprise.model.syneTor.LoyaltyProgramMembershipModel
import javax.inject.Inject

/**
 * Turns a loyalty program form into a membership model, or null when required fields are missing.
 */
class ZaldaLinMapper  @Inject constructor() {

    fun map(presentationModel: LoyaltyProgramForm): LoyaltyProgramMembershipModel? {
        val membershipType = presentationModel.category
        // The form keeps the membership number as membershipNumber and the programme's name as accountName (as the
        // form's fields and LoadMembershipObserver fill them).
        val loyaltyProgramAccountId = presentationModel.membershipNumber
        val name = presentationModel.accountName

        // Needs a non-empty membership number, a non-empty program name and a category. The casts below
        // rely on this check.
        val canMap = !loyaltyProgramAccountId.isNullOrEmpty() && !name.isNullOrEmpty() && membershipType != null

        return if (canMap) {
            LoyaltyProgramMembershipModel(
                id = presentationModel.membershipId,
                loyaltyProgramId = presentationModel.programCode,
                loyaltyProgramName = name as String,
                loyaltyProgramCompany = null,
                membershipNumber = loyaltyProgramAccountId as String,
                category = membershipType as LoyaltyProgramCategoryType,
                logoUrl = null
            )
        } else {
            null
        }
    }

}
