/*
 * Reads one page of trip item entities for an item id between two timestamps when called, then
 * wraps the list it has already read in a Single.
 */
package app.storage

import io.reactivex.Single
import java.util.concurrent.Callable

class LoadTripItemCallable(
    val dataStore: ActionableLocalDataStoreImpl,
    val tripItemId: String,
    val minTimestamp: Int,
    val maxTimestamp: Int,
) : Callable<Single<List<TripItemEntity>>> {
    override fun call(): Single<List<TripItemEntity>> {
        return Single.just(dataStore.database.actionableDao().getTripItemsPage(minTimestamp, maxTimestamp, tripItemId))
    }
}
