/*
 * Reads all promotions from the promotion DAO when call runs and wraps them in a Single.
 */
package app.storage

import io.reactivex.Single
import java.util.concurrent.Callable

class ReadCurrencyCallable(

    val store: PromotionLocalDataStoreImpl,

    ) : Callable<Any> {

    override fun call(): Any {
        return Single.just(store.database.promotionDao().promotions)
    }
}
