/*
 * Appends the stored API key as a "key" query parameter to every request URL passing through this
 * OkHttp interceptor, then continues the chain.
 */
package app.places.google

import okhttp3.Interceptor
import okhttp3.Response

class ApiKeyInterceptor(private val apiKey: String) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val url = request.url
                .newBuilder()
                .addQueryParameter("key", apiKey)
                .build()

        val updatedRequest = request.newBuilder().url(url).build()

        return chain.proceed(updatedRequest)
    }

}
