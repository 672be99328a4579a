/*
 * Decides proxy fallback: a first-retry socket timeout opens a one-day window during which
 * isProxyActive reports true.
 */
package app.places.google

import java.net.SocketTimeoutException
import javax.inject.Inject
import org.joda.time.DateTime

class ProxyPolicy @Inject constructor(
    private val enabled: Boolean) {

    /**
     * Null means no open window. It is set only by shouldRetry and cleared when read after it
     * expires.
     */
    private var proxyFallbackTime: DateTime? = null
    val isProxyActive: Boolean
        get() {
            if (!enabled) return false
            proxyFallbackTime?.let {
                // The proxy stays active for one day after the first timeout
                if (it.plusDays(1).isAfterNow) {
                    return true
                } else {
                    proxyFallbackTime = null
                }
            }
            return false
        }

    fun shouldRetry(retryCount: Int, throwable: Throwable): Boolean {
        if (!enabled) return false

        // A timeout at 10:00 keeps the proxy active until 10:00 the next day. Later timeouts do
        // not extend the window, and count 2 or any other error returns false.
        if (retryCount <= 1 && throwable is SocketTimeoutException) {
            // The first retryable timeout starts the proxy period
            if (proxyFallbackTime == null) {
                proxyFallbackTime = DateTime.now()
            }
            return true
        }
        return false
    }
}
