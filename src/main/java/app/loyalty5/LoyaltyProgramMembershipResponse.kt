/*
 * Models a membership list reply read by Gson; each entry has a required id, number and program
 * name, and an optional program id, company, category and logo URL.
 */
package app.loyalty5

import com.google.gson.annotations.SerializedName

data class LoyaltyProgramMembershipResponse(
    @SerializedName("loyaltyProgramMemberships") val loyaltyProgramMemberships: List<LoyaltyProgramMembershipRemoteModel>
) {
    /**
     * The JSON key "category" is read into userSelectedCategory, so the Kotlin name does not match
     * the wire name.
     */
    data class LoyaltyProgramMembershipRemoteModel(
        @SerializedName("id") var id: String,
        @SerializedName("membershipNumber") var membershipNumber: String,
        @SerializedName("loyaltyProgramId") var loyaltyProgramId: String?,
        @SerializedName("loyaltyProgramName") var loyaltyProgramName: String,
        @SerializedName("loyaltyProgramCompany") var loyaltyProgramCompany: String?,
        @SerializedName("category") var userSelectedCategory: String?,
        @SerializedName("logoUrl") var logoUrl: String?
    )
}
