package googleremote

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Network interceptor of the Google Maps client: Google answers with no-cache headers, so each
 * response is marked cacheable for a day, letting the client's 10 MiB cache serve repeated place,
 * geocode and time-zone lookups (CacheControlInterceptor decides per request whether to use it).
 */
class GoogleNetworkInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        return response.newBuilder()
            .header("Cache-Control", "public, max-age=" + 24 * 60 * 60)
            .removeHeader("Pragma")
            .build()
    }
}
