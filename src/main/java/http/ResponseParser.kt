/*
 * Declares turning a response reader into a parsed value, possibly throwing IOException.
 */
package http

import java.io.IOException
import java.io.InputStreamReader

interface ResponseParser<T : Any?> {
    @Throws(IOException::class)
    fun parse(reader: InputStreamReader): Any?
}
