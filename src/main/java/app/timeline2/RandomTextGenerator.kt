package app.timeline2

import java.nio.charset.Charset
import java.util.Random

/**
 * Generates text from 7 random bytes decoded as UTF-8.
 */
object RandomTextGenerator {
    @JvmStatic
    fun generateRandomText(): String {
        val ba = ByteArray(7)
        Random().nextBytes(ba)
        // Bytes that aren't valid UTF-8 decode to replacement characters.
        return String(ba, Charset.forName("UTF-8"))
    }
}
