package app.storage

import app.data.TripItem
import com.ixsatix.travel.enterprise.model.TripItemEnterpriseModel
import io.reactivex.Completable
import java.util.concurrent.Callable

class InsertTripItemsCallable(

    private val tripItems: List<TripItemEnterpriseModel>,

    private val owner: TripsLocalDatastoreImpl,

    private val fromDate: Long,

    private val toDate: Long,

) : Callable<Any> {

    /**
     * Every item is mapped before the DAO call, so a mapper exception aborts before anything is
     * written. The date bounds go to the DAO unchanged.
     */
    override fun call(): Any {
        val tripItemModels: List<TripItem> = tripItems.map {
            owner.tripItemMapper.toStorageModel(it)
        }

        owner.tripsDatabase.tripsDao()
            .insertTripItems(tripItemModels, fromDate, toDate)
        return Completable.complete()
    }
}
