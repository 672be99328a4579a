package app.places.google

import io.reactivex.functions.BiFunction

class DirectionsRetryHandler(private val repository: TransportDirectionsRepository) : BiFunction<Throwable, Int, Int> {

    // Switches to the proxy before each retry the policy allows; otherwise rethrows
    override fun apply(error: Throwable, retryCount: Int): Int {
        // The proxy stays on after a retry until the next getTransportDirections call resets it
        // from isProxyActive.
        if (repository.shouldUseProxy.shouldRetry(retryCount, error)) {
            repository.setUseProxyInterceptor.setEnabled(true)
            return retryCount
        }
        throw error
    }
}
