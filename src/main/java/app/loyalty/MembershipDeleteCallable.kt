/*
 * Runs a deferred delete by id chosen by kind: kind 0 deletes a loyalty membership locally with
 * errors turned into completion, and any other kind deletes a place through the DAO synchronously
 * inside call().
 */
package app.loyalty

import app.store.PlacesLocalDataStoreImpl
import io.reactivex.Completable
import java.util.concurrent.Callable

public class MembershipDeleteCallable(private val owner: Any, private val param: String, private val kind: Int) : Callable<Completable> {
    public override fun call(): Completable {
        when (kind) {
            0 -> {
                return (owner as DeleteZaldaLinUseCase).localRepository.deleteLoyaltyProgramMembership(param).onErrorComplete()
            }
            else -> {
                (owner as PlacesLocalDataStoreImpl).database.placeDao().delete(param)
                return Completable.complete()
            }
        }
    }
}
