/*
 * Deletes the stored trip items in a date range when call runs and returns an already completed
 * Completable.
 */
package app.storage

import io.reactivex.Completable
import java.util.concurrent.Callable

class TripRangeCallable(

    val owner: TripsLocalDatastoreImpl,

    val fromDate: Long,

    val toDate: Long,

) : Callable<Any>{

    override fun call(): Any {
        owner.tripsDatabase.tripsDao()
            .deleteTripItemsBetween(fromDate, toDate)
        return Completable.complete()
    }
}
