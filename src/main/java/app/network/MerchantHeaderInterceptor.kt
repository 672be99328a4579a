/*
 * Stamps every request with JSON and platform headers, an optional app version and token, and a
 * merchant id. The mutable properties are read on each call, so changes reach the next request.
 */
package app.network

import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

class MerchantHeaderInterceptor @Inject constructor(
        var merchantId: String,
        var token: String?,
        var overrideMerchantId: String?,
        private val appVersion: String?
) : Interceptor {

    /** Timestamp of the last full suggestions download, set by the suggestions sync. */
    var lastTimestampForAllSuggestions: String? = null

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val builder = request.newBuilder()
                .header("Accept-Encoding", "gzip")
                .header("Accept", "application/json")
                .header("Content-Type", "application/json")
                .header("X-RM-Platform", "Android")

        appVersion?.let { builder.header("X-RM-Version", it) }

        // An empty or null token adds no Authorization header; otherwise the token gets an Alfred
        // Token= prefix.
        if (!token.isNullOrEmpty()) {
            builder.header("Authorization", "Alfred Token=$token")
        }

        // Copied to a local for smart casting; a non-empty override wins over merchantId.
        val overrideId = overrideMerchantId

        if (!overrideId.isNullOrEmpty()) {
            builder.header("X-RM-MerchantId", overrideId)
        } else builder.header("X-RM-MerchantId", merchantId)

        return chain.proceed(builder.build())
    }
}
