/*
 * Holds standalone helpers that encode bytes as padded standard Base64, build a key from a
 * timeline item's trip-item and day ids, and strip foreground colour spans from editable text.
 */
package app.util2

import android.text.Editable
import android.text.style.ForegroundColorSpan
import java.io.ByteArrayOutputStream
import app.trip.timeline.TimelineItem

/**
 * Base64 text, trip-day keys and span clean-up. (The decompiled original also carried R8-merged
 * pieces of kotlinx-coroutines' dispatcher and of play-services-measurement internals; those
 * classes come from the libraries themselves.)
 */
object CodecUtils {
    @JvmStatic
    fun encodeBase64(input: ByteArray): String {
        val map = ('A'..'Z') + ('a'..'z') + ('0'..'9') + '+' + '/'
        val result = ByteArrayOutputStream()
        var paddingCount = 0

        for (i in input.indices step 3) {
            var value = (input[i].toInt() and 0xFF) shl 16

            if (i + 1 < input.size) {
                value = value or ((input[i + 1].toInt() and 0xFF) shl 8)
            } else {
                paddingCount++
            }

            if (i + 2 < input.size) {
                value = value or (input[i + 2].toInt() and 0xFF)
            } else {
                paddingCount++
            }

            // Writes one character for each 6 bits, reading bits 18-23 and then shifting them up.
            // For example, the single byte 0x4D gives the value 0x4D0000 and the indices 19 and
            // 16, which produce "TQ", and the two '=' characters below follow.
            repeat(4 - paddingCount) {
                val index = (value and 0xFC0000) shr 18
                result.write(map[index].code)
                value = value shl 6
            }
        }

        // Only the final group can be short, so its padding count brings the output length up to a
        // multiple of four, and empty input gives an empty string.
        repeat(paddingCount) {
            result.write('='.code)
        }

        return result.toByteArray().toString(Charsets.UTF_8)
    }
    @JvmStatic
    fun tripDayKey(item: TimelineItem): String {
        return item.tripItemId + item.dayId
    }
    @JvmStatic
    fun Editable.removeForegroundSpans() {
        val spans = getSpans(0, length, ForegroundColorSpan::class.java)
        for (span in spans) {
            removeSpan(span)
        }
    }
}
