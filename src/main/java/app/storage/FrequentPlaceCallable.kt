/*
 * Looks up one row by a String id in the table chosen by type, casting caller to the store that
 * owns it, and returns the row already wrapped in a Single. Any other type passes caller and arg
 * to Context.b instead.
 */
package app.storage

import io.opentelemetry.context.Context
import io.reactivex.Single
import java.util.Optional
import java.util.concurrent.Callable

class FrequentPlaceCallable<T, U>(
    val type: Int,
    val caller: T,
    val arg: U
) : Callable<Any?> {
    override fun call(): Any? {
        val converted = arg
        when (type) {
            0 -> return Single.just(
                (caller as FrequentPlaceLocalDataStoreImpl).database.frequentPlaceDao()
                    .findById(converted as String?)
            )
            // Only this branch turns a missing row into an empty Optional, so Single.just still
            // gets a value.
            1 -> return Single.just(
                Optional.ofNullable((caller as QuadeLinStore).database.locationDao()
                    .findById(converted as String?))
            )
            2 -> return Single.just((caller as TripsLocalDatastoreImpl).tripsDatabase.tripItemDao()
                .findById(converted as String?))
        }
        return Context.b(caller as Context, converted as Callable<*>)
    }
}
