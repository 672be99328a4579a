/*
 * Body that Gson writes for a loyalty membership request; the membership number is required, while
 * the program id and the user-given program name may be null.
 */
package app.loyalty5

import com.google.gson.annotations.SerializedName

data class LoyaltyProgramMembershipRequestBody(
    @SerializedName("membershipNumber") val membershipNumber: String,
    @SerializedName("loyaltyProgramId") val loyaltyProgramId: String?,
    @SerializedName("userProvidedProgramName") val userProvidedProgramName: String?
)
