package app.util2

import android.content.res.AssetManager
import java.nio.charset.Charset

/**
 * Reads text files shipped in the app's assets. (The decompiled original also carried R8-merged
 * pieces of Kotlin's sequence builder and of play-services-measurement internals; those classes
 * come from the libraries themselves.)
 */
object AssetReader {
    @JvmStatic
    fun readAssetText(mgr: AssetManager, filename: String): String {
        mgr.open(filename).use {
            val bytes = it.readBytes()
            // Decoded with the platform default charset rather than a fixed one.
            return bytes.toString(Charset.defaultCharset())
        }
    }

    /** Same as [readAssetText]. */
    @JvmStatic
    fun readText(mgr: AssetManager, filename: String): String = readAssetText(mgr, filename)

    /** Same as [readAssetText]. */
    @JvmStatic
    fun read(mgr: AssetManager, filename: String): String = readAssetText(mgr, filename)

    @JvmStatic
    fun <T> buildIterator(block: suspend SequenceScope<T>.() -> Unit): Iterator<T> = iterator(block)

    // Maps an ordinal to its 1-based constant; unknown ordinals fall back to 1
    @JvmStatic
    fun forOrdinal(ordinal: Int): Int {
        // Example: ordinal 0 gives 1, ordinal 2 gives 3, ordinal 5 gives 1.
        val values = intArrayOf(1, 2, 3)
        for (index in 0 until 3) {
            val value = values[index]
            if (value == 0) {
                throw NullPointerException()
            }
            if (value - 1 == ordinal) {
                return value
            }
        }
        return 1
    }
}
