/*
 * Runs one of two storage jobs chosen by taskId and casts receiver to the store that job needs.
 * The caller must pair the id with the matching receiver and result type, or a ClassCastException
 * follows.
 */
package app.storage

import io.reactivex.Completable
import io.reactivex.Single
import java.util.concurrent.Callable

// Task 0 clears the stored about text; any other id loads all stored trips and trip items.
class ClearOrLoadTripsTask<T>(
    val receiver: Any,
    val taskId: Int,
) : Callable<T> {
    @Suppress("UNCHECKED_CAST")
    override fun call(): T {
        if (taskId == 0) {
            val store = receiver as AboutLocalDataStoreImpl
            store.preferencesHelper.setString(store.aboutTextKey, "")
            return Completable.complete() as T
        }

        val repository = receiver as TripsLocalDatastoreImpl
        val trips = repository.tripsDatabase.tripsDao().allTrips
        val tripItems = repository.tripsDatabase.tripsDao().allTripItems
        // Both lists are read when call runs, so the Single holds that snapshot rather than
        // querying on subscription; rows the mappers turn into null are dropped.
        return Single.just(
            trips.mapNotNull { repository.tripMapper.toEnterpriseModel(it) } to
                    tripItems.mapNotNull { repository.tripItemMapper.toEnterpriseModel(it) }
        ) as T
    }
}
