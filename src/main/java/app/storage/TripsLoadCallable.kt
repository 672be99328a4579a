/*
 * Loads the trips stored at a timestamp together with the items that belong to those trips, and
 * returns both as enterprise models in a pair. It uses the database and mappers of the given
 * datastore, and the queries run when call runs.
 */
package app.storage

import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.TripEnterpriseModel
import com.ixsatix.travel.enterprise.model.TripItemEnterpriseModel
import java.util.concurrent.Callable

class TripsLoadCallable(val repository: TripsLocalDatastoreImpl,
                        val timestamp: Long) : Callable<Single<Pair<List<TripEnterpriseModel>, List<TripItemEnterpriseModel>>>> {

    override fun call(): Single<Pair<List<TripEnterpriseModel>, List<TripItemEnterpriseModel>>> {
        val database = repository.tripsDatabase
        val trips = database.tripsDao().getTripsAtTimestamp(timestamp)
        // Duplicate ids are removed before the item query, and trips or items that map to null are
        // left out.
        val tripsIds = trips.map { it.id }.distinct()
        val tripItems = database.tripsDao().getTripItemsByTripIds(tripsIds)
        val tripModels = trips.mapNotNull { repository.tripMapper.toEnterpriseModel(it) }
        val tripItemModels = tripItems.mapNotNull { repository.tripItemMapper.toEnterpriseModel(it) }
        return Single.just(tripModels to tripItemModels)
    }
}
