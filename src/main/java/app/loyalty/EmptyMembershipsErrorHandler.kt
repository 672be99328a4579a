/*
 * Error fallback that replaces any failure of a membership list request with an empty list, so the
 * subscriber sees success and the error is discarded without logging.
 */
package app.loyalty

import com.ixsatix.travel.enterprise.model.syneTor.LoyaltyProgramMembershipModel
import io.reactivex.Single
import kotlin.collections.emptyList

public object EmptyMembershipsErrorHandler : Function1<Throwable, Single<List<LoyaltyProgramMembershipModel>>> {
    public override operator fun invoke(error: Throwable): Single<List<LoyaltyProgramMembershipModel>> {
        return Single.just<List<LoyaltyProgramMembershipModel>>(emptyList<LoyaltyProgramMembershipModel>())
    }
}
