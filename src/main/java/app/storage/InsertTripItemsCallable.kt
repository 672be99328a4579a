/*
 * Maps trip items to storage entities and, when call runs, replaces the stored items for a date
 * range in one DAO call.
 */
package app.storage

import app.data.TripItemEntity
import com.ixsatix.travel.enterprise.model.TripItemEnterpriseModel
import io.reactivex.Completable
import java.util.concurrent.Callable

class InsertTripItemsCallable(

    val tripItems: List<TripItemEnterpriseModel>,

    val owner: TripsLocalDatastoreImpl,

    val fromDate: Long,

    val toDate: Long,

) : Callable<Any> {

    override fun call(): Any {
        val tripItemModels: List<TripItemEntity> = tripItems.map {
            owner.tripItemMapper.toStorageModel(it)
        }

        owner.tripsDatabase.tripsDao()
            .replaceTripItems(ArrayList(tripItemModels), fromDate, toDate)
        // The write has already finished here; the returned Completable only signals it.
        return Completable.complete()
    }
}
