/*
 * Adds gzip encoding, a versioned JSON Accept header and the given token, sent verbatim as
 * Authorization, to every request passing through; header replaces any value the request already
 * carried.
 */
package app.network

import okhttp3.Interceptor
import okhttp3.Response

class AuthTokenInterceptor(
    private val authToken: String
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val url = request.url.newBuilder()
            .build()

        val builder = request.newBuilder()
            .header("Accept-Encoding", "gzip")
            .header("Accept", "application/json; version=2")
            .header("Authorization", authToken)
            .url(url)

        return chain.proceed(builder.build())
    }
}
