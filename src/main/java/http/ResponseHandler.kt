package http

import errors.ResponseError
import java.io.IOException
import java.io.InputStreamReader

/**
 * Every callback yields a ResponseError; only onResponse may throw IOException.
 */
interface ResponseHandler<T : Any?> {
    @Throws(IOException::class)
    fun onResponse(code: Int, reader: InputStreamReader): ResponseError
    fun onFailure(exception: Exception): ResponseError
    fun onErrorResponse(code: Int, body: String, header: Map<*, *>): ResponseError
}
