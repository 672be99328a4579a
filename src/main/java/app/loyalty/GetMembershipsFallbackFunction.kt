/*
 * Decides, from the list of unsaved membership changes, whether to refresh memberships from the
 * remote source; the owning use case supplies both repositories.
 */
package app.loyalty

import com.ixsatix.travel.enterprise.model.syneTor.LoyaltyProgramMembershipModel
import com.ixsatix.travel.enterprise.model.syneTor.UnsavedLoyaltyProgramMembershipModel
import io.reactivex.Single
import kotlin.collections.emptyList

public class GetMembershipsFallbackFunction(private val owner: GetUnsavedMembershipsUseCase) : Function1<List<UnsavedLoyaltyProgramMembershipModel>, Single<List<LoyaltyProgramMembershipModel>>> {
    // An empty list triggers a remote fetch that is stored locally; fetch errors end in an empty list.
    public override operator fun invoke(memberships: List<UnsavedLoyaltyProgramMembershipModel>): Single<List<LoyaltyProgramMembershipModel>> {
        if (memberships.isEmpty()) {
            return owner.remoteRepository.getLoyaltyProgramMemberships().flatMap(SaveMembershipsFunction(owner)).onErrorResumeNext(EmptyMembershipsErrorHandler)
        }
        // Any pending unsaved change skips the remote fetch and yields an empty list, the same
        // result a failed fetch gives, so callers cannot tell the two apart.
        return Single.just<List<LoyaltyProgramMembershipModel>>(emptyList<LoyaltyProgramMembershipModel>())
    }
}
