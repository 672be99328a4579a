package app.network

/**
 * Switches a client between its default host and an override host (the Google proxy): the
 * repositories that share one HostOverrideInterceptor flip it through this interface.
 */
interface HostOverrideSwitch {

    fun setOverrideEnabled(enabled: Boolean)

    fun setEnabled(enabled: Boolean) = setOverrideEnabled(enabled)

    /** Property form of the same switch. */
    var useProxy: Boolean
}
