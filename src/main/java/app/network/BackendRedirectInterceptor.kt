package app.network

import java.io.IOException
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends every request of a client to one replacement server instead of the host it names (the
 * backend replacement in stubs/, started on a loopback port). The original host becomes the first
 * path segment, so one server can tell the hosts apart:
 * https://messagecenter.travelapi.example/1/messages?x=1 goes to {target}/messagecenter.travelapi.example/1/messages?x=1.
 *
 * @param target base URL of the replacement, or null (the normal case) to leave requests as they are
 */
class BackendRedirectInterceptor(target: String?) : Interceptor {

    private val target: HttpUrl? = target?.takeIf { it.isNotBlank() }?.toHttpUrlOrNull()

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val base = target ?: return chain.proceed(request)
        val url = request.url
        if (url.host == base.host && url.port == base.port) return chain.proceed(request)

        val builder = base.newBuilder().addPathSegment(url.host)
        url.encodedPathSegments.forEach { builder.addEncodedPathSegment(it) }
        val redirected = builder.encodedQuery(url.encodedQuery).build()
        return chain.proceed(request.newBuilder().url(redirected).build())
    }
}
