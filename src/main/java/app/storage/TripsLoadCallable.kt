package app.storage

import com.ixsatix.travel.enterprise.model.TripEnterpriseModel
import com.ixsatix.travel.enterprise.model.TripItemEnterpriseModel
import java.util.concurrent.Callable

class TripsLoadCallable(private val repository: TripsLocalDatastoreImpl,
                        private val travelerId: Long) : Callable<ws.y_2<Pair<List<TripEnterpriseModel>, List<TripItemEnterpriseModel>>>> {

    override fun call(): ws.y_2<Pair<List<TripEnterpriseModel>, List<TripItemEnterpriseModel>>> {
        val database = repository.tripsDatabase
        val trips = database.tripsDao().getTrips(travelerId)
        // Trips without an id are skipped and repeated ids collapsed, so each id reaches the item
        // query once.
        val tripsIds = trips.mapNotNull { it.id }.distinct()
        val tripItems = database.tripsDao().getTripItems(tripsIds)
        // Trips and items the mappers return null for are dropped. The two lists are independent
        // and are not aligned by index.
        val tripModels = trips.mapNotNull { repository.tripMapper.toEnterpriseModel(it) }
        val tripItemModels = tripItems.mapNotNull { repository.tripItemMapper.toEnterpriseModel(it) }
        val result = ws.y_2.f(tripModels to tripItemModels)
        return result
    }
}
