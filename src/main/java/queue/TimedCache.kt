/*
 * Keeps values with a ten-minute expiry in a list guarded by a lock, and each put first drops
 * every entry whose expiration has passed, so pruning happens only when something is added.
 */
package queue

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class TimedCache<T>(owner: Any) {
    private val owner = owner
    private val lock = ReentrantLock()
    private val entries = ArrayList<Entry<T>>()

    private data class Entry<T>(val value: T, val expiration: Long)

    fun put(value: T) {
        // Entries expire after ten minutes
        val expiration = System.currentTimeMillis() + 600000L
        val entry = Entry(value, expiration)

        lock.withLock {
            val currentTime = System.currentTimeMillis()
            entries.removeAll { entry -> currentTime >= entry.expiration }
            entries.add(entry)
        }
    }
}
