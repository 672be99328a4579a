package app.customtabs

import androidx.browser.customtabs.CustomTabsClient

/**
 * Called when the [androidx.browser.customtabs.CustomTabsClient] is connected.
 */
interface CustomTabsClientListener {
    /**
     * Called when the client has connected.
     */
    fun onClientConnected(client: CustomTabsClient?)

    /**
     * Called when the connection has been lost.
     */
    fun onServiceDisconnected()
}
