package app.customtabs

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsSession
import javax.inject.Inject
import logging.Logger

/**
 * Custom tab tweaks, mostly to do with warming up the browser.
 */
class CustomTabsManager @Inject constructor() :
    CustomTabsClientListener {

    /**
     * Listener for warmup connection events.
     */
    interface CustomTabsListener {
        /**
         * Called when the client has finished warming up.
         */
        fun onClientWarmedUp()

        /**
         * Called when the connection has dropped.
         */
        fun onConnectionLost()
    }

    /**
     * Callback for fallback url.
     */
    fun interface FallbackCallback {
        /**
         * Fallback when no Custom Tabs browser is available.
         */
        fun onFallback(uri: Uri)
    }

    private var connection: CustomTabsConnection? = null

    private var client: CustomTabsClient? = null

    private var session: CustomTabsSession? = null

    /**
     * An instance of the CustomTabListener to be notified about the current warmup status.
     */
    private var listener: CustomTabsListener? = null

    /**
     * The listener is told the client is warmed up even when client is null, so a usable client is
     * not guaranteed afterwards.
     */
    override fun onClientConnected(client: CustomTabsClient?) {
        this.client = client

        this.client?.warmup(0L)

        listener?.onClientWarmedUp()
    }

    /**
     * Returns a session to be used for this client. If there was no session, a new one is created.
     */
    fun getSession(): CustomTabsSession? {
        client?.also {
            // An existing session is reused. newSession can return null; that null is kept, so a
            // later call tries again.
            session = session ?: it.newSession(null)
        } ?: run {
            // With no client the cached session is dropped, so a session never outlives its
            // client.
            session = null
        }

        return session
    }

    /**
     * Tells the browser that a url may be launched.
     * @param uri the url to load.
     */
    fun mayLaunchUrl(uri: Uri) {
        // Without a connected client the hint is skipped.
        if (client == null) return

        // Only the uri is hinted; no extras and no further likely urls are passed.
        getSession()?.mayLaunchUrl(uri, null, null)
    }

    override fun onServiceDisconnected() {
        // The session belonged to the lost connection, so it is cleared with the client.
        client = null
        session = null

        listener?.onConnectionLost()
    }

    companion object CustomTabsLauncher {

        fun openCustomTab(
            context: Context,
            customTabUi: CustomTabsIntent,
            uri: Uri,
            fallbackCallback: FallbackCallback
        ) {
            // An empty uri is logged and nothing opens; the fallback is not called either.
            if (uri.toString().isEmpty()) {
                Logger.d("openCustomTab() called with: uri = [$uri]")
                return
            }

            // A null package means no browser with Custom Tabs support was found.
            val packageName = CustomTabsClient.getPackageName(context, null)

            if (packageName == null) {
                // No Custom Tabs capable browser, so the fallback handles the uri.
                fallbackCallback.onFallback(uri)
            } else {
                // A Custom Tabs browser exists. Use the CustomTab intent.
                customTabUi.intent.setPackage(packageName)

                // Starting an activity from a non-Activity context requires
                // FLAG_ACTIVITY_NEW_TASK. The package and the flag are set on the passed intent
                // itself, so they remain on later launches that use it.
                if (context is Activity) {
                    customTabUi.launchUrl(context, uri)
                } else {
                    customTabUi.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                    customTabUi.launchUrl(context, uri)
                }
            }
        }

    }
}
