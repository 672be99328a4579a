/*
 * Runs one storage task picked by kind: kinds 0 and 2 read all rows into a Single, kinds 1 and 3
 * delete rows and return a completed Completable, and any other kind builds a compressed text
 * payload. The target is cast to the type each kind expects, so a mismatched pair throws
 * ClassCastException. All work happens inside call, not on subscription.
 */
package app.storage

import android.util.Base64OutputStream
import io.reactivex.Completable
import io.reactivex.Single
import java.io.ByteArrayOutputStream
import java.util.concurrent.Callable
import java.util.zip.GZIPOutputStream
import org.json.JSONArray
import org.json.JSONObject

/**
 * Shared callable; [kind] selects which operation is run on [target].
 */
class StorageCallable(

    val target: Any,

    val kind: Int,

) : Callable<Any> {

    override fun call(): Any {
        return when (kind) {
            0 -> Single.just((target as QuadeLinStore).database.promotionDao().getAll())
            1 -> {
                (target as LocalCacheStore).database.dao().deleteAll()
                Completable.complete()
            }
            2 -> Single.just((target as LocalListStore).database.dao().getAll())
            3 -> {
                val database = (target as TripsLocalDatastoreImpl).tripsDatabase
                database.tripsDao().clearTrips()
                database.tripsDao().clearTripItems()
                Completable.complete()
            }
            else -> {
                val controller = target as lo.e
                // Other code that synchronizes on the same object cannot run between the c() read
                // and the b() call.
                synchronized(controller) {
                    val storage = controller.a.get()
                    val heartBeats = storage.c()
                    storage.b()
                    val heartBeatArray = JSONArray()
                    for (i in 0 until heartBeats.size) {
                        // Each element is cast to lo.j_2; its b() value becomes the agent field
                        // and its a() value the dates array.
                        val heartBeat = heartBeats[i] as lo.j_2
                        val entry = JSONObject()
                        entry.put("agent", heartBeat.b())
                        entry.put("dates", JSONArray(heartBeat.a()))
                        heartBeatArray.put(entry)
                    }
                    val header = JSONObject()
                    header.put("heartbeats", heartBeatArray)
                    header.put("version", "2")
                    val stream = ByteArrayOutputStream()
                    // Gzip the JSON, then encode it as URL-safe Base64 without padding or wrapping
                    Base64OutputStream(stream, 11).use { base64 ->
                        GZIPOutputStream(base64).use { gzip ->
                            gzip.write(header.toString().toByteArray(charset("UTF-8")))
                        }
                    }
                    // The result is the Base64 text itself, not wrapped in a Single or
                    // Completable.
                    stream.toString("UTF-8")
                }
            }
        }
    }
}
