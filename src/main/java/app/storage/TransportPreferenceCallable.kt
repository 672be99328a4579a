/*
 * Holds two callable bodies: variant 0 stores one transport region preference through the
 * repository's DAO and returns Unit; any other variant deletes the Record's object from the
 * Response2 and returns true.
 */
package app.storage

import io.reactivex.Completable
import com.ixsatix.travel.enterprise.model.TransportRegionPreferenceEnterpriseModel
import java.util.concurrent.Callable
import requests.Request2
import responses.Record
import responses.Response2

// The variant selects which of the shared callable bodies runs.
class TransportPreferenceCallable(
    val variant: Int,
    val receiver: Any,
    val argument: Any
) : Callable<Any?> {
    override fun call(): Any? = when (variant) {
        0 -> {
            val repo = receiver as TransportPreferencesRepositoryImpl
            repo.transportDatabase.transportDao().insertPreferences(repo.transportPreferenceMapper.toStorage(argument as TransportRegionPreferenceEnterpriseModel))
            Unit
        }
        else -> {
            val request = receiver as Request2
            val arg = argument as Record
            val dataValue = request.get() as Response2
            // True is returned whatever delete reports; only an exception signals failure.
            dataValue.delete(arg.objectId, null)
            true
        }
    }
}
