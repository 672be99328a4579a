/*
 * Rewrites every outgoing request to add a version query parameter and gzip and JSON headers, then
 * passes it down the chain.
 */
package azure

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class AzureVersionInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val url = request.url.newBuilder()
            .addQueryParameter("ZUMO-API-VERSION", "2.0.0").build()
            
        // header() replaces any value already set for these names instead of adding a second one.
        val builder = request.newBuilder().apply {
            header("Accept-Encoding", "gzip")
            header("Accept", "application/json")
            header("Content-Type", "application/json")
            url(url)
        }

        return chain.proceed(builder.build())
    }
}
