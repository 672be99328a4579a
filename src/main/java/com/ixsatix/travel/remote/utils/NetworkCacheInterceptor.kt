package com.ixsatix.travel.remote.utils

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Network interceptor that lets OkHttp's cache keep every response for a minute, so that
 * OfflineCacheInterceptor can answer from it later when the device is offline.
 */
class NetworkCacheInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        return response.newBuilder()
            .header("Cache-Control", "public, max-age=" + 60)
            .removeHeader("Pragma")
            .build()
    }
}
