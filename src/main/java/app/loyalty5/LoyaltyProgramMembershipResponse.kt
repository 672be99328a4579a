package app.loyalty5

import ap.c

data class LoyaltyProgramMembershipResponse(
    @c("loyaltyProgramMemberships") val loyaltyProgramMemberships: List<LoyaltyProgramMembershipRemoteModel>
) {
    /**
     * The JSON key "category" maps to userSelectedCategory, so renaming this property leaves the
     * wire name unchanged.
     */
    data class LoyaltyProgramMembershipRemoteModel(
        @c("id") var id: String,
        @c("membershipNumber") var membershipNumber: String,
        @c("loyaltyProgramId") var loyaltyProgramId: String?,
        @c("loyaltyProgramName") var loyaltyProgramName: String,
        @c("loyaltyProgramCompany") var loyaltyProgramCompany: String?,
        @c("category") var userSelectedCategory: String?,
        @c("logoUrl") var logoUrl: String?
    )
}
