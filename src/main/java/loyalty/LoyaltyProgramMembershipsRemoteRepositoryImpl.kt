/*
 * Links the loyalty membership repository interface to RoadmapService. Reads map the fetched
 * memberships through LoyaltyProgramMembershipMapper. Save, update and delete build or forward
 * request data and return the service's Completable unchanged. Save and update share one request
 * body shape, and only update also passes the membership id as a separate argument.
 */
package loyalty

import com.ixsatix.travel.enterprise.model.syneTor.LoyaltyProgramMembershipModel
import com.ixsatix.travel.enterprise.repository.syneTor.LoyaltyProgramMembershipsRemoteRepository
import com.ixsatix.travel.remote.RoadmapService
import javax.inject.Inject
import loyalty.membership.mapping.LoyaltyProgramMembershipMapper
import app.loyalty5.LoyaltyProgramMembershipRequestBody
import io.reactivex.Single

class LoyaltyProgramMembershipsRemoteRepositoryImpl @Inject constructor(
    private val roadmapService: RoadmapService,
    private val membershipMapper: LoyaltyProgramMembershipMapper
) : LoyaltyProgramMembershipsRemoteRepository {

    override fun getLoyaltyProgramMemberships(): Single<List<LoyaltyProgramMembershipModel>> {
        return roadmapService.getLoyaltyProgramMemberships().map { membershipMapper.map(it) }
    }

    override fun saveLoyaltyProgramMembership(loyaltyProgramId: String, membershipNumber: String, accountNickname: String): io.reactivex.Completable {
        // The body takes the membership number first and the program id second, which differs from
        // this method's parameter order.
        val body = LoyaltyProgramMembershipRequestBody(membershipNumber, loyaltyProgramId, accountNickname)
        return roadmapService.saveLoyaltyProgramMembership(body)
    }

    override fun updateLoyaltyProgramMembership(loyaltyProgramId: String, membershipId: String, membershipNumber: String, accountNickname: String): io.reactivex.Completable {
        val body = LoyaltyProgramMembershipRequestBody(membershipNumber, loyaltyProgramId, accountNickname)
        // The membership id is passed beside the body, not inside it.
        return roadmapService.updateLoyaltyProgramMembership(body, membershipId)
    }

    override fun deleteLoyaltyProgramMembership(id: String): io.reactivex.Completable {
        return roadmapService.deleteLoyaltyProgramMembership(id)
    }
}
