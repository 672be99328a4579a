package loyalty

import com.ixsatix.travel.enterprise.model.syneTor.LoyaltyProgramMembershipModel
import com.ixsatix.travel.enterprise.repository.syneTor.LoyaltyProgramMembershipsRemoteRepository
import com.ixsatix.travel.remote.RoadmapService
import javax.inject.Inject
import loyaltymapper.LoyaltyProgramMembershipMapper
import app.loyalty5.LoyaltyProgramMembershipRequestBody
import lt.k_2
import ws.y_2

class LoyaltyProgramMembershipsRemoteRepositoryImpl @Inject constructor(
    private val roadmapService: RoadmapService,
    private val membershipMapper: LoyaltyProgramMembershipMapper
) : LoyaltyProgramMembershipsRemoteRepository {

    override fun getLoyaltyProgramMemberships(): y_2<List<LoyaltyProgramMembershipModel>> {
        return k_2(roadmapService.getLoyaltyProgramMemberships()) { membershipMapper.map(it) }
    }

    /**
     * Only the membership number is required; the program and secondary IDs may be null and go
     * into the body as given.
     */
    override fun saveLoyaltyProgramMembership(membershipNumber: String, loyaltyProgramId: String?, secondaryId: String?): ws.b {
        val body = LoyaltyProgramMembershipRequestBody(membershipNumber, loyaltyProgramId, secondaryId)
        return roadmapService.saveLoyaltyProgramMembership(body)
    }

    /**
     * Uses the same body as a save; the membership ID is passed separately to choose which record
     * is updated.
     */
    override fun updateLoyaltyProgramMembership(id: String, membershipNumber: String, loyaltyProgramId: String?, secondaryId: String?): ws.b {
        val body = LoyaltyProgramMembershipRequestBody(membershipNumber, loyaltyProgramId, secondaryId)
        return roadmapService.updateLoyaltyProgramMembership(body, id)
    }

    /**
     * Deletion takes only the membership ID.
     */
    override fun deleteLoyaltyProgramMembership(id: String): ws.b {
        return roadmapService.deleteLoyaltyProgramMembership(id)
    }
}
