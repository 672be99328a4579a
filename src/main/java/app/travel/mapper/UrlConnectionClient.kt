/*
 * Sends HTTP requests through HttpURLConnection and hands the status, body and headers to a parser
 * supplied by the caller. A request goes from the Uri to a URL and then to a configured
 * connection. An optional body is written, then the response body and flattened headers are read
 * and returned with the parsed result in an HttpResponse. The companion adds standalone helpers:
 * capped add and subtract on an AtomicLong owned by the caller, where both leave Long.MAX_VALUE
 * untouched, as well as block doubling, US date formats and color parsing.
 */
package app.travel.mapper

import android.graphics.Color
import android.net.Uri
import app.analytics4.Defaults
import app.analytics4.LicenseSource
import app.util.readTextFromStream
import app.util.writeText
import com.google.android.gms.internal.measurement.ka_2
import com.urbanairship.UAirship
import com.urbanairship.json.JsonValue
import dagger.MembersInjector
import errors.ErrorHooks
import http.HttpClient
import http.HttpException
import http.HttpResponse
import http.RequestBody
import http.ResponseParser
import logging.Logger
import network.Connections
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.text.SimpleDateFormat
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.atomic.AtomicLong

/**
 * An [HttpClient] that is backed by an [HttpURLConnection].
 */
class UrlConnectionClient() : HttpClient, LicenseSource, MembersInjector<Any> {

    override fun injectMembers(target: Any?) {
        // Nothing to inject.
    }

    override fun <T> performRequest(
            url: Uri,
            method: String,
            requestHeaders: LinkedHashMap<String, String>,
            requestBody: RequestBody?,
            followRedirects: Boolean,
            parser: ResponseParser<T>): HttpResponse<T> {
        // Build URL
        val requestUrl: URL
        // A Uri that java.net.URL rejects is rethrown as HttpException with the original cause
        // attached.
        try {
            requestUrl = URL(url.toString())
        } catch (e: MalformedURLException) {
            throw HttpException("Failed to build URL", e)
        }

        // Connect and fetch the response.
        var connection: HttpURLConnection? = null
        try {
            // The opened connection is cast. If it is not an HttpURLConnection, ClassCastException
            // is thrown before any setting is applied.
            connection = Connections.open(UAirship.c(), requestUrl) as HttpURLConnection
            connection.requestMethod = method
            connection.doInput = true
            connection.useCaches = false
            // Both timeouts are in milliseconds, so 60000 allows 60 seconds to connect and another
            // 60 seconds to read.
            connection.connectTimeout = 60000
            connection.readTimeout = 60000
            connection.allowUserInteraction = false
            connection.instanceFollowRedirects = followRedirects
            // Caller headers are set first, so the Content-Type set below for a body replaces any
            // caller value under that name.
            for ((key, value) in requestHeaders) {
                connection.setRequestProperty(key, value)
            }

            if (requestBody != null) {
                val gzip = requestBody.gzip
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", requestBody.contentType)
                if (gzip) {
                    connection.setRequestProperty("Content-Encoding", "gzip")
                }
                // The body is written before any input is read, and use closes the output stream
                // even when the write fails.
                connection.outputStream.use { out -> writeText(out, requestBody.content, gzip) }
            }

            val responseBody = try {
                // For error statuses such as 404 the input stream throws IOException, so the body
                // is read from the error stream instead.
                readTextFromStream(connection.inputStream)
            } catch (e: IOException) {
                readTextFromStream(connection.errorStream)
            }
            val responseHeaders = connection.headerFields.flattenHeaders()

            // build response
            val result = parser.parse(connection.responseCode, responseBody, responseHeaders)
            return HttpResponse(
                    connection.responseCode,
                    result,
                    responseBody,
                    responseHeaders)
        } finally {
            // This runs on every path, parser failures included. The connection is still null here
            // if opening or the cast failed.
            connection?.disconnect()
        }
    }

    override fun get(): Any {
        val defaults = Defaults.items
        return ka_2.e.zza().A()
    }

    companion object {
        @JvmField
        var thread: Thread? = null

        @JvmField
        val instance = UrlConnectionClient()

        /** Adds [n] to [requested] without overflowing and returns the previous value. */
        @JvmStatic
        fun getAndAddCapped(requested: AtomicLong, n: Long): Long {
            // The compare-and-set loop retries whenever another thread changed the value between
            // the read and the write. Example: current 10 and n 5 stores 15 and returns 10.
            while (true) {
                val current = requested.get()
                if (current == Long.MAX_VALUE) {
                    return Long.MAX_VALUE
                }
                if (requested.compareAndSet(current, addCapped(current, n))) {
                    return current
                }
            }
        }

        /** Adds two values, returning [Long.MAX_VALUE] on overflow. */
        @JvmStatic
        fun addCapped(first: Long, second: Long): Long {
            // Any negative sum becomes Long.MAX_VALUE. With non-negative inputs that happens only
            // on wraparound, as in Long.MAX_VALUE - 1 plus 5.
            val sum = first + second
            return if (sum < 0L) Long.MAX_VALUE else sum
        }

        /**
         * Only a lowercase first character changes, title-cased in the default locale. "hotel"
         * becomes "Hotel", and an empty string comes back empty.
         */
        @JvmStatic
        fun String.capitalizeFirst(): String =
                replaceFirstChar {
                    if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                }

        /** Shifts the 16-byte block left by one bit and folds the carried bit back in. */
        @JvmStatic
        fun doubleBlock(block: ByteArray): ByteArray {
            // Each output byte is its input byte shifted left one bit, with the top bit of the
            // next byte carried into bit 0. The last byte gets no carry from inside the block.
            val length = block.size
            val result = ByteArray(length)
            for (i in 0 until length) {
                result[i] = (block[i].toInt() shl 1 and 0xfe).toByte()
                if (i < length - 1) {
                    result[i] = (result[i].toInt() or (block[i + 1].toInt() shr 7 and 1)).toByte()
                }
            }
            // block[0] is a signed byte, so shr 7 gives -1 when its top bit is set and 0
            // otherwise. The mask then xors either 0x87 or nothing into index 15. Example: 0x80
            // followed by zeros yields zeros ending in 0x87. A block shorter than 16 bytes makes
            // index 15 throw.
            result[15] = ((block[0].toInt() shr 7 and 0x87) xor result[15].toInt()).toByte()
            return result
        }

        /** Builds a US-locale format for the given date and time style numbers. */
        @JvmStatic
        fun dateTimeFormat(dateStyle: Int, timeStyle: Int): SimpleDateFormat {
            // The two patterns are joined with one space, so dateStyle 2 with timeStyle 3 gives
            // "MMM d, yyyy h:mm a". Time styles 0 and 1 share a pattern, and any value outside 0
            // to 3 throws.
            val datePattern = when (dateStyle) {
                0 -> "EEEE, MMMM d, yyyy"
                1 -> "MMMM d, yyyy"
                2 -> "MMM d, yyyy"
                3 -> "M/d/yy"
                else -> throw IllegalArgumentException("Unknown DateFormat style: $dateStyle")
            }
            val timePattern = when (timeStyle) {
                0, 1 -> "h:mm:ss a z"
                2 -> "h:mm:ss a"
                3 -> "h:mm a"
                else -> throw IllegalArgumentException("Unknown DateFormat style: $timeStyle")
            }
            return SimpleDateFormat("$datePattern $timePattern", Locale.US)
        }

        /** Joins multi-valued headers into a JSON array string. */
        private fun Map<String, List<String>>.flattenHeaders(): Map<String, String> =
                mapValues {
                    // An empty list maps to an empty string. Several values map to the string form
                    // of JsonValue.K over the list, and a single value maps to itself.
                    if (it.value.isEmpty()) {
                        ""
                    } else if (it.value.size > 1) {
                        JsonValue.K(it.value).toString()
                    } else {
                        it.value.first()
                    }
                }

        /** Subtracts [n] from [requested], reporting an error and clamping to zero on underflow. */
        @JvmStatic
        fun decrementRequested(requested: AtomicLong, n: Long) {
            // Long.MAX_VALUE is left as it is. A negative result is reported through ErrorHooks
            // and stored as 0, so current 3 with n 5 reports -2 and stores 0. A lost
            // compare-and-set retries, so the same underflow can be reported again.
            while (true) {
                val current = requested.get()
                if (current == Long.MAX_VALUE) {
                    return
                }
                var next = current - n
                if (next < 0L) {
                    ErrorHooks.onError(IllegalStateException("More produced than requested: $next"))
                    next = 0L
                }
                if (requested.compareAndSet(current, next)) {
                    return
                }
            }
        }

        @JvmStatic
        fun String?.toColorInt(): Int? {
            var color: Int? = null
            // A null receiver returns null without parsing. A string that Color.parseColor rejects
            // is logged and also returns null.
            if (this != null) {
                try {
                    color = Color.parseColor(this)
                } catch (e: IllegalArgumentException) {
                    Logger.log("String?.toColorInt($this) called with: e = [$e]")
                }
            }
            return color
        }
    }
}
