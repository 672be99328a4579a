package app.storage

import io.reactivex.Completable
import java.util.concurrent.Callable

class TripRangeCallable(

    private val owner: TripsLocalDatastoreImpl,

    private val fromDate: Long,

    private val toDate: Long,

) : Callable<Any>{

    /**
     * Deletion relies on the DAO's range query, with both bounds passed through unchanged.
     */
    override fun call(): Any {
        owner.tripsDatabase.tripsDao()
            .deleteTripItemsInRange(fromDate, toDate)
        return Completable.complete()
    }
}
