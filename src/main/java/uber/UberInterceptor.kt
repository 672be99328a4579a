package uber

import okhttp3.Interceptor
import okhttp3.Response

/** Asks Uber's login service for JSON answers in English. */
class UberInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request().newBuilder()
                .header("Accept", "application/json")
                .header("Accept-Language", "en-US")
                .build()
        )
}
