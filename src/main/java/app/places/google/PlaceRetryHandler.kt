package app.places.google

import io.reactivex.functions.BiFunction

class PlaceRetryHandler(private val repository: PlaceAutocompleteRepository) : BiFunction<Throwable, Int, Int> {

    // Switches to the proxy before each retry the policy allows; otherwise rethrows
    override fun apply(error: Throwable, retryCount: Int): Int {
        // Enabling the proxy here lasts until the next getPlaceAutocomplete call resets it.
        if (repository.shouldUseProxy.shouldRetry(retryCount, error)) {
            repository.setUseProxyInterceptor.setEnabled(true)
            return retryCount
        }
        throw error
    }
}
