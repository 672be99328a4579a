package app.loyalty

import com.ixsatix.travel.enterprise.repository.syneTor.LoyaltyProgramMembershipsRemoteRepository
import io.reactivex.Completable

/*
 * The membership use cases name the request fields membershipNumber / loyaltyProgramId /
 * loyaltyProgramName; the repository takes the program name as the account nickname of the
 * request body.
 */

fun LoyaltyProgramMembershipsRemoteRepository.saveLoyaltyProgramMembership(
    membershipNumber: String,
    loyaltyProgramId: String?,
    loyaltyProgramName: String
): Completable = saveLoyaltyProgramMembership(loyaltyProgramId.orEmpty(), membershipNumber, loyaltyProgramName)

fun LoyaltyProgramMembershipsRemoteRepository.updateLoyaltyProgramMembership(
    membershipId: String,
    membershipNumber: String,
    loyaltyProgramId: String?,
    loyaltyProgramName: String
): Completable = updateLoyaltyProgramMembership(loyaltyProgramId.orEmpty(), membershipId, membershipNumber, loyaltyProgramName)
