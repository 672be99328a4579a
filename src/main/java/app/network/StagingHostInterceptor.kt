package app.network

import java.io.IOException
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Redirects requests from the production host to the staging host
 *
 * @param useStaging - is used as a switch determining if the staging host needs to be used to redirect all
 * requests to the staging environment
 */

class StagingHostInterceptor @Inject constructor(
    private val useStaging: Boolean
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()

        if (useStaging) {
            val builder = request.url.newBuilder()

            val productionHost = request.url.host
            // This is a plain substring replace, so any host containing the production domain,
            // including subdomains, becomes its staging counterpart. Hosts without that domain
            // pass through unchanged.
            val stagingHost = productionHost.replace("travelhost.example", "travelhost-dev.example")

            builder.host(stagingHost)

            request = request.newBuilder()
                .url(builder.build())
                .build()
        }

        return chain.proceed(request)
    }
}
