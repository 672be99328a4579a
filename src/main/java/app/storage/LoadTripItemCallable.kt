package app.storage

import io.reactivex.Single
import java.util.concurrent.Callable

internal class LoadTripItemCallable(
    private val dataStore: ActionableLocalDataStoreImpl,
    private val tripItemId: String,
    private val minTimestamp: Int,
    private val maxTimestamp: Int,
) : Callable<Single<List<TripItemEntity>>> {
    /**
     * The query runs inside call(), so under defer it executes on each subscription and not at
     * construction.
     */
    override fun call(): Single<List<TripItemEntity>> {
        return Single.just(dataStore.database.actionableDao().getTripItemsPage(minTimestamp, maxTimestamp, tripItemId))
    }
}
