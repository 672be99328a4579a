/*
 * Declares callbacks for a response, a thrown failure and an error response with body and headers,
 * each producing an Auth0Exception.
 */
package http

import com.auth0.android.Auth0Exception
import java.io.IOException
import java.io.InputStreamReader

interface ResponseHandler<T : Any?> {
    @Throws(IOException::class)
    fun onResponse(code: Int, reader: InputStreamReader): Auth0Exception
    fun onFailure(exception: Exception): Auth0Exception
    fun onErrorResponse(code: Int, body: String, header: Map<*, *>): Auth0Exception
}
