/*
 * OkHttp interceptor that, when built with online false, rewrites each request so it is served
 * only from the HTTP cache; online requests pass through untouched.
 */
package com.ixsatix.travel.remote.utils

import okhttp3.Interceptor
import okhttp3.Response

class OfflineCacheInterceptor(val online: Boolean) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        // Offline: answer only from the cache, accepting entries up to 30 days old.
        if (online == false) {
            val newRequest = request.newBuilder()
                .header("Cache-Control", "public, only-if-cached, max-stale=" + 30 * 24 * 60 * 60)
                .removeHeader("Pragma")
                .build()

            request = newRequest
        }
        // With only-if-cached and no usable entry, OkHttp answers with a 504 rather than going to
        // the network.
        return chain.proceed(request)
    }

}
