package app.storage

import java.util.concurrent.Callable

/**
 * The range query runs only when call is invoked, not at construction.
 */
class TripsRangeCallable(private val repository: TripsLocalDatastoreImpl,
                         private val start: Long,
                         private val end: Long) : Callable<ws.y_2<*>> {
    override fun call(): ws.y_2<*> {
        return ws.y_2.f(repository.tripsDatabase.tripsDao().getTripsInRange(start, end))
    }
}
