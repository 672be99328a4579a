/*
 * Loads the trip items in a date range and the trips they reference, then returns both mapped
 * lists as a Single of a Pair.
 */
package app.storage

import io.reactivex.Single
import java.util.concurrent.Callable

class LoadTripsCallable(

    val store: TripsLocalDatastoreImpl,

    val fromDate: Long,

    val toDate: Long,

) : Callable<Any> {

    override fun call(): Any {
        val db = store.tripsDatabase
        val tripItems = db.tripsDao().getTripItemsBetween(fromDate, toDate)
        // Items without a trip id are skipped and repeats are removed, so ids a, a, null, b give
        // a, b.
        val tripsIds = tripItems.mapNotNull { it.tripId }.distinct()
        val storedTrips = db.tripsDao().getTripsByIds(tripsIds)
        val tripModels = storedTrips.mapNotNull {
            store.tripMapper.toEnterpriseModel(it)
        }
        val tripItemModels = tripItems.mapNotNull { store.tripItemMapper.toEnterpriseModel(it) }
        return Single.just(Pair(tripModels, tripItemModels))
    }

}
