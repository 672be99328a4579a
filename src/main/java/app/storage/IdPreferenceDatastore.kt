/*
 * Persists boolean flags and timestamps as strings in a DiskCache keyed by id. A boolean reads
 * true only when the stored string equals YES, so missing or other values read false; dates are
 * written and parsed with the same pattern.
 */
package app.storage

import io.reactivex.Completable
import io.reactivex.Single
import com.ixsatix.travel.enterprise.repository.ids.IdLocalDatastore
import java.io.IOException
import javax.inject.Inject
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import cache.DiskCache

class IdPreferenceDatastore @Inject constructor(val preferenceDatabase: DiskCache) : IdLocalDatastore {

    private val YES = "true"
    private val NO = "false"

    /**
     * The Z field writes a numeric offset, and getDate parses with withOffsetParsed so the result
     * keeps that offset instead of the default zone.
     */
    private val dateFormatter: DateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ")

    @Throws(IOException::class)
    override fun getAsync(id: String): Single<Boolean> {
        // The entry is read when getAsync is called, not on subscription, and a missing entry
        // reads as false.
        val value = preferenceDatabase.get(id)?.value
        return Single.fromCallable {
            value == YES
        }
    }

    override fun getDate(id: String): DateTime? {
        return try {
            val entry = preferenceDatabase.get(id)
            // A missing entry makes the !! throw and a malformed value makes the parser throw;
            // both land in the catch and give null.
            dateFormatter.withOffsetParsed().parseDateTime(entry!!.value)
        } catch (exception: Exception) {
            null
        }
    }

    override fun getSync(id: String): Boolean {
        val entry = preferenceDatabase.get(id)
        return entry?.value?.let { it == YES } ?: false
    }

    override fun remove(id: String) {
        val key = DiskCache.key(id)
        preferenceDatabase.store.remove(key)
    }

    override fun saveAsync(id: String, value: Boolean): Completable {
        val entryValue = if (value) YES else NO
        preferenceDatabase.put(id, entryValue)
        return Completable.complete()
    }

    override fun saveDate(id: String, date: DateTime) {
        preferenceDatabase.put(id, date.toString(dateFormatter))
    }

    @Throws(IOException::class)
    override fun saveSync(id: String, value: Boolean) {
        val entryValue = if (value) YES else NO
        preferenceDatabase.put(id, entryValue)
    }
}
