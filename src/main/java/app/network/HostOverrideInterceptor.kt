/*
 * Routes requests to a configurable host, choosing either the override host or the default host. A
 * single flag drives the choice, and both setOverrideEnabled and the useProxy property read and
 * write it.
 */
package app.network

import java.io.IOException
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

class HostOverrideInterceptor @Inject constructor(

) : Interceptor, HostOverrideSwitch {

    private var overrideEnabled = false

    override fun setOverrideEnabled(enabled: Boolean) {
        overrideEnabled = enabled
    }

    override var useProxy: Boolean
        get() = overrideEnabled
        set(value) { overrideEnabled = value }

    var defaultHost: String? = null

    var overrideHost: String? = null

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val serverHost = if (overrideEnabled) overrideHost else defaultHost
        val request = chain.request()
        val currentHost = request.url.host

        var response: Response
        // The URL is rewritten only when the chosen host is non-empty and differs from the current
        // one. With the override on but overrideHost null, requests keep their own host rather
        // than falling back to defaultHost.
        if (!serverHost.isNullOrEmpty() && serverHost != currentHost) {
            val url = request.url.newBuilder().host(serverHost).build()
            response = chain.proceed(request.newBuilder().url(url).build())
        } else {
            response = chain.proceed(chain.request())
        }

        return response
    }
}
