package currency

import okhttp3.Interceptor
import okhttp3.Response

/** Appends the currency service access key to every request. */
class AccessKeyInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The key is appended as an extra query parameter, and any parameters already on the
        // request are kept.
        val url = request.url.newBuilder()
            .addQueryParameter("access_key", "YOUR_ACCESS_KEY")
            .build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
