package app.storage

import io.reactivex.Completable
import java.util.concurrent.Callable

class RecentLocationSearchDeleteCallable(
    private val recentLocationSearchLocalDataStoreImpl: RecentLocationSearchLocalDataStoreImpl,
    private val type: Int
) : Callable<Completable> {

    /**
     * Deletes synchronously when the deferred Completable is subscribed, then reports completion.
     */
    override fun call(): Completable {
        recentLocationSearchLocalDataStoreImpl.database.recentLocationSearchesDao()
            .deleteBySearchType(type)
        return Completable.complete()
    }
}
