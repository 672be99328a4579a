/*
 * Stores fetched memberships locally and then emits the same list, so the caller gets the data
 * only after the save completes; a save error fails the Single.
 */
package app.loyalty

import com.ixsatix.travel.enterprise.model.syneTor.LoyaltyProgramMembershipModel
import io.reactivex.Single

public class SaveMembershipsFunction(private val owner: GetUnsavedMembershipsUseCase) : Function1<List<LoyaltyProgramMembershipModel>, Single<List<LoyaltyProgramMembershipModel>>> {
    public override operator fun invoke(memberships: List<LoyaltyProgramMembershipModel>): Single<List<LoyaltyProgramMembershipModel>> {
        return owner.localRepository.saveLoyaltyProgramMemberships(memberships).andThen(Single.just<List<LoyaltyProgramMembershipModel>>(memberships))
    }
}
