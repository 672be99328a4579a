/*
 * Holds a response's status, body stream and headers, and tells whether any Content-Type value is
 * JSON.
 */
package http

import java.io.InputStream
import java.util.Locale

data class ServerResponse(
    val statusCode: Int,
    val body: InputStream,
    val headers: Map<String, List<String>>
) {

    fun isJsonContentType(): Boolean {
        // Keys are lowercased so "Content-Type" matches any casing. A value such as
        // "application/json; charset=utf-8" matches by prefix.
        val lowerHeaders = headers.mapKeys { it.key.lowercase(Locale.getDefault()) }
        return lowerHeaders["content-type"].orEmpty().any { contentTypeValue ->
            contentTypeValue.startsWith("application/json", ignoreCase = true)
        }
    }
}
