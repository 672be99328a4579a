/*
 * Deletes every stored currency rate when call runs, then returns an already completed
 * Completable.
 */
package app.storage

import io.reactivex.Completable
import java.util.concurrent.Callable

class ClearCurrencyCallable(
    val store: CurrencyStore
) : Callable<Any> {

    override fun call(): Any {
        store.database.currencyDao().deleteAllCurrency()
        return Completable.complete()
    }
}
