/*
 * Forwards Custom Tabs service connect and disconnect callbacks to a CustomTabsManager through a
 * weak reference, so this connection does not keep the manager alive. Once the manager has been
 * collected, both callbacks do nothing.
 */
package app.customtabs

import android.content.ComponentName
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection
import java.lang.ref.WeakReference

class CustomTabsConnection(tabsManager: CustomTabsManager) :
    CustomTabsServiceConnection() {

    private val managerRef: WeakReference<CustomTabsClientListener> = WeakReference(tabsManager)

    override fun onCustomTabsServiceConnected(
        name: ComponentName,
        client: CustomTabsClient
    ) {
        managerRef.get()?.onClientConnected(client)
    }

    override fun onServiceDisconnected(name: ComponentName) {
        managerRef.get()?.onServiceDisconnected()
    }
}
