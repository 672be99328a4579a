/*
 * Static, stateless helpers for argument checks, stream copying, finding the Application behind a
 * Context, and Joda Duration and Long conversions; readAllBytes reuses copyStream.
 */
package app.sync

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import org.joda.time.Duration
import kotlin.math.roundToInt

/**
 * Stream, context and duration helpers. (The decompiled original also carried R8-merged copies
 * of kotlinx-coroutines internals (state symbols, channel cancel, thread-context switching),
 * protobuf byte escaping and a play-services-measurement flag reader; those come from the
 * libraries themselves.)
 */
object SharedUtils {

    @JvmStatic
    fun checkArgument(b: Boolean) {
        if (!b)
            throw IllegalArgumentException()
    }

    @JvmStatic
    @Throws(IOException::class)
    fun copyStream(input: InputStream, output: OutputStream): Long {
        val bufferSize = 8192
        val buf = ByteArray(bufferSize)
        var n: Int? = input.read(buf)
        var total: Long = 0
        // read returns -1 at end of stream, which ends the loop.
        while (n!! >= 0) {
            output.write(buf, 0, n)
            total += n.toLong()
            n = input.read(buf)
        }
        return total
    }

    @JvmStatic
    fun findApplication(context: Context): Application {
        if (context is Application) {
            return context
        }
        // Unwraps one baseContext at a time; a non-wrapper that is not an Application ends the
        // search with the exception below.
        var c: Context? = context
        while (c is ContextWrapper) {
            c = (c as ContextWrapper).baseContext
            if (c is Application) {
                return c
            }
        }
        throw IllegalStateException("Could not find an Application in the given context: " + context)
    }

    @JvmStatic
    @Throws(IOException::class)
    fun readAllBytes(stream: InputStream): ByteArray {
        // available() is only an estimate, so the buffer starts at 8192 or more and grows as
        // needed.
        val bo = ByteArrayOutputStream(Math.max(8192, stream.available()))
        copyStream(stream, bo)
        return bo.toByteArray()
    }

    /**
     * Rounds to the nearest day rather than truncating: 36 hours is 1.5 days and gives 2, while 11
     * hours gives 0.
     */
    @JvmStatic
    fun toDays(d: Duration): Int {
        // 86 400 000 ms per day
        return (d.millis.toDouble() / 86_400_000).roundToInt()
    }

    /**
     * Reads x as an unsigned 64-bit value: the top 53 bits convert exactly and are scaled by 2048,
     * then the low 11 bits are added, so -1 gives about 1.8447E19.
     */
    @JvmStatic
    fun longToDouble(x: Long): Double {
        return (x ushr 11).toDouble() * 2048 + (x and 0x7ffL)
    }
}
