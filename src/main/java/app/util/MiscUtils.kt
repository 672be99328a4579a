package app.util

// Small stream, thread and comparison helpers. (The decompiled original also carried R8-merged
// copies of library internals: an HTTP header token parser, protobuf byte escaping, Kotlin
// coroutine intrinsics, RxJava's queue-drain helper and a play-services-measurement flag reader.
// Those come from the libraries themselves and are not repeated here.)

import android.os.Looper
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import kotlin.math.abs

/**
 * Every line, the last included, gets a trailing "\n", and "\r\n" or "\r" endings become "\n"; an
 * empty stream gives "". useLines closes the stream.
 */
fun InputStream.readTextFromStream() = InputStreamReader(this, Charsets.UTF_8)
    .buffered()
    .useLines { sequence ->
        buildString {
            sequence.forEach { append(it)
            append("\n")}
        }
    }

/**
 * Both branches close this stream when done; with gzip, closing also writes the gzip trailer.
 */
fun OutputStream.writeText(text: String, isGzipped: Boolean) {
    if (isGzipped) {
        java.util.zip.GZIPOutputStream(this).use { gzipStream -> gzipStream.writer(Charsets.UTF_8).use { it.write(text) } }
    } else {
        writer(Charsets.UTF_8).use { it.write(text) }
    }
}

fun checkMainThread() {
    // Throws IllegalStateException on any other thread.
    check(Looper.getMainLooper() == Looper.myLooper()) {
        "Must be called from the main thread."
    }
}

/**
 * A null receiver equals only null.
 */
fun Any?.equalsNullable(other: Any?): Boolean =
    this?.equals(other) ?: (other == null)

// Doubles count as equal when they match exactly or differ by less than a small threshold.
fun Double.isEqual(other: Double?) = this == other || (other != null && abs(this - other) < 0.0001)

fun requireNonNullProvision(provision: Any?) {
    if (provision == null) {
        throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }
}

/**
 * Only these four characters count; form feed and Unicode spaces do not.
 */
fun isWhitespace(c: Char): Boolean =
    c == ' ' || c == '\t' || c == '\r' || c == '\n'
