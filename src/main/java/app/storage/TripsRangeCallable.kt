/*
 * Fetches the stored trip items between start and end from the datastore's database when called,
 * wrapped in a Single.
 */
package app.storage

import io.reactivex.Single
import java.util.concurrent.Callable

class TripsRangeCallable(val repository: TripsLocalDatastoreImpl,
                         val start: Long,
                         val end: Long) : Callable<Single<*>> {
    override fun call(): Single<*> {
        return Single.just(repository.tripsDatabase.tripsDao().getTripItemsBetween(start, end))
    }
}
