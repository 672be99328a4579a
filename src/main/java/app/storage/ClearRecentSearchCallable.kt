package app.storage

import io.reactivex.Completable
import java.util.concurrent.Callable

class ClearRecentSearchCallable(

    val store: PromotionLocalDataStoreImpl,

    ) : Callable<Any> {

    override fun call(): Any {
        // Every location and promotion row is deleted when call runs; the returned Completable is
        // already complete.
        store.database.promotionDao().deleteLocations()
        store.database.promotionDao().deletePromotions()
        return Completable.complete()
    }
}
