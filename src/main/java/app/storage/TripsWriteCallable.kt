/*
 * Runs a trip write as a Callable, chosen by taskType. Both paths convert the payload to storage
 * entities with the owner's mappers and call the DAO's replace methods with the from and to
 * bounds. The second path also replaces trip items after the trips.
 */
package app.storage

import app.storage.dao.TripsDao

import com.ixsatix.travel.enterprise.model.TripEnterpriseModel
import com.ixsatix.travel.enterprise.model.TripItemEnterpriseModel
import java.util.concurrent.Callable

class TripsWriteCallable(
        val payload: Any,
        val owner: TripsLocalDatastoreImpl,
        val from: Long,
        val to: Long,
        val taskType: Int
) : Callable<Any> {

    private fun tripReplaceCallable() {
        // For taskType 0 the payload must be a list of trip models; another type fails at this
        // cast or at the map below.
        val trips = payload as List<TripEnterpriseModel>
        val tripEntities = trips.map { owner.tripMapper.toStorageModel(it) }
        val tripsDao: TripsDao = owner.tripsDatabase.tripsDao()
        tripsDao.replaceTrips(ArrayList(tripEntities), from, to)
    }

    private fun tripAndItemsReplaceCallable() {
        val tripsAndItems = payload as Pair<List<TripEnterpriseModel>, List<TripItemEnterpriseModel>>
        val trips = tripsAndItems.first
        val tripEntities = trips.map { owner.tripMapper.toStorageModel(it) }
        val tripsDatabase = owner.tripsDatabase
        val tripsDao: TripsDao = tripsDatabase.tripsDao()
        tripsDao.replaceTrips(ArrayList(tripEntities), from, to)

        val items = tripsAndItems.second
        val tripItemEntities = items.map { owner.tripItemMapper.toStorageModel(it) }
        tripsDatabase.tripsDao().replaceTripItems(ArrayList(tripItemEntities), from, to)
    }

    // taskType 0 replaces trips only; any other value replaces trips and their items
    override fun call(): Any =
            when (taskType) {
                // Both branches return Unit, so call has no useful result.
                0 -> tripReplaceCallable()
                else -> tripAndItemsReplaceCallable()
            }
}
