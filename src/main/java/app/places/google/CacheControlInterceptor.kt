/*
 * Rewrites each outgoing request's Cache-Control header depending on whether the network is
 * available, letting OkHttp's cache serve responses up to a minute old online and stale ones
 * offline.
 */
package app.places.google

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response
import app.util2.DensityUtils

class CacheControlInterceptor(private val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var builder = chain.request().newBuilder()

        builder = if (DensityUtils.isNetworkAvailable(context)) {
            builder.header("Cache-Control", "public, max-age=60").removeHeader("expires")
        } else {
            // Without a network, only cached responses up to a week old are used
            val oneWeekTimestamp = 604800

            // max-stale is in seconds (604800 = 7 × 24 × 3600); with only-if-cached, OkHttp
            // answers 504 when nothing suitable is cached.
            builder.header("Cache-Control", "public, only-if-cached, max-stale=$oneWeekTimestamp").removeHeader("expires")
        }
        return chain.proceed(builder.build())
    }
}
