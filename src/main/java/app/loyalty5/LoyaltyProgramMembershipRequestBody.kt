package app.loyalty5

import ap.c

/**
 * Only membershipNumber is required; the program id and the user-provided name may both be null.
 */
data class LoyaltyProgramMembershipRequestBody(
    @c("membershipNumber") val membershipNumber: String,
    @c("loyaltyProgramId") val loyaltyProgramId: String?,
    @c("userProvidedProgramName") val userProvidedProgramName: String?
)
