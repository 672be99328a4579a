/*
 * Runs one of four storage or preference actions on the given target, picked by kind, at the
 * moment call() runs. Each branch casts target to the type it expects, so a mismatched pair throws
 * ClassCastException, and returns its result wrapped in a Completable or Single.
 */
package app.introduction2

import io.reactivex.Completable
import app.storage.MenuLinkLocalRepository
import app.storage.QuadeLinStore
import app.storage.TripsLocalDatastoreImpl
import java.util.concurrent.Callable
import io.reactivex.Single

class ActionCallable(
    val target: Any,
    val kind: Int
) : Callable<Any> {
    override fun call(): Any {
        // Any kind other than 0, 1 or 2 falls through to the trips read.
        return when (kind) {
            0 -> {
                target as IntroductionUseCase
                target.preferences.introductionWasShown = true
                Completable.complete()
            }
            1 -> {
                target as MenuLinkLocalRepository
                Single.just(target.database.menuLinkDao().getAll())
            }
            2 -> {
                target as QuadeLinStore
                target.database.promotionDao().deleteLocations()
                Completable.complete()
            }
            else -> {
                target as TripsLocalDatastoreImpl
                Single.just(target.tripsDatabase.tripsDao().allTrips)
            }
        }
    }
}
