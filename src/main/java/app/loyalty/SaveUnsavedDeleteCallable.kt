package app.loyalty

import com.ixsatix.travel.enterprise.model.syneTor.UnsavedLoyaltyProgramMembershipModel
import io.reactivex.CompletableSource
import java.util.concurrent.Callable

/**
 * Kind 0 of the R8-merged BackgroundTaskCallable on its own: records the membership id as an
 * unsaved delete, so the deletion is sent to the server on a later sync.
 */
class SaveUnsavedDeleteCallable(private val owner: DeleteZaldaLinUseCase, private val membershipId: String) : Callable<CompletableSource> {
    override fun call(): CompletableSource =
        owner.localRepository.saveUnsavedLoyaltyProgramMembership(
            UnsavedLoyaltyProgramMembershipModel(membershipId, UnsavedLoyaltyProgramMembershipModel.UnsavedState.Delete)
        )
}
