/*
 * Holds three unrelated callable bodies; mode also fixes how receiver and item are cast, so a
 * wrong pairing fails with ClassCastException when call runs.
 */
package app.storage

import io.reactivex.Completable
import io.reactivex.Single
import com.ixsatix.travel.enterprise.model.TripItemEnterpriseModel
import java.util.concurrent.Callable
import requests.Request2
import responses.Record
import responses.Response2

// The mode selects which of the shared callable bodies runs.
class SwitchedCallable(
        val mode: Int,
        val receiver: Any,
        val item: Any
) : Callable<Any?> {
    override fun call(): Any? = when (mode) {
        // Reads one suggestion by the item string when call runs and wraps it in a resolved
        // Single.
        0 -> Single.just((receiver as PriteTroLocalDatastore)
                .suggestionDatabase.suggestionsDao().get(item as String))
        1 -> {
            val repository = receiver as TripsLocalDatastoreImpl
            val trip = item as TripItemEnterpriseModel
            repository.tripsDatabase.tripsDao().insert(
                    repository.tripItemMapper.toStorageModel(trip)
            )
            Completable.complete()
        }
        else -> {
            // Every mode other than 0 and 1 lands here, so mode 5 also saves the Record.
            val request = receiver as Request2
            val response = item as Record
            val value = request.get() as Response2
            value.save(response)
        }
    }
}
