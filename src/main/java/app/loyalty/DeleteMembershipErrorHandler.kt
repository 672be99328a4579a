package app.loyalty

import io.reactivex.Completable
import io.reactivex.CompletableSource
import java.util.concurrent.Callable

public class DeleteMembershipErrorHandler(private val owner: DeleteZaldaLinUseCase, private val membershipId: String) : Function1<Throwable, Completable> {
    // After a failed remote delete, the membership is deleted locally and stored as an unsaved delete.
    @Suppress("UNCHECKED_CAST")
    public override operator fun invoke(error: Throwable): Completable {
        // The error is discarded; the result succeeds when both the local delete and the
        // unsaved-delete record succeed.
        return owner.localRepository.deleteLoyaltyProgramMembership(membershipId).andThen(Completable.defer(SaveUnsavedDeleteCallable(owner, membershipId)))
    }
}
