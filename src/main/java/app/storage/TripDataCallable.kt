/*
 * Runs one of three storage operations, chosen by type, on an untyped instance and argument. A
 * deletion returns a completed Completable after the DAO call has run, while a read returns a
 * Single holding the trip read.
 */
package app.storage

import io.reactivex.Completable
import io.reactivex.Single
import java.util.concurrent.Callable

class TripDataCallable(
        val type: Int,
        val instance: Any,
        val argument: Any) : Callable<Any?> {

    /**
     * The work runs inside call(). Instance and argument must match the type or the casts throw,
     * and any type other than 0 or 1, not only GET_TRIP, reads a trip.
     */
    override fun call(): Any? = when (type) {
        DELETE_MESSAGES -> {
            (instance as MessageLocalStore).database.messageDao().deleteMessagesByIds(argument as List<String>)
            Completable.complete()
        }
        DELETE_TRIP_SUGGESTION -> {
            (instance as PriteTroLocalDatastore).suggestionDatabase.suggestionsDao().deleteSuggestionById(argument as String)
            Completable.complete()
        }
        else -> Single.just((instance as TripsLocalDatastoreImpl).tripsDatabase.tripsDao().getTripById(argument as String))
    }

    companion object {
        const val DELETE_MESSAGES = 0
        const val DELETE_TRIP_SUGGESTION = 1
        const val GET_TRIP = 2
    }
}
