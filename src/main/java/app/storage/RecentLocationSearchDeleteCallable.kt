/*
 * When Completable.defer calls it, deletes the recent location searches of one type and returns an
 * already completed Completable, so the delete runs once per subscription.
 */
package app.storage

import io.reactivex.Completable
import java.util.concurrent.Callable

class RecentLocationSearchDeleteCallable(
    val recentLocationSearchLocalDataStoreImpl: RecentLocationSearchLocalDataStoreImpl,
    val type: Int
) : Callable<Completable> {

    override fun call(): Completable {
        recentLocationSearchLocalDataStoreImpl.database.recentLocationSearchesDao()
            .deleteRecentLocationSearchByType(type)
        return Completable.complete()
    }
}
