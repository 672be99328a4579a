/*
 * Passes every configuration change to the ConfigLocaleUpdater, held as a (Configuration) -> Unit,
 * and ignores low-memory calls.
 */
package app.locale

import android.content.ComponentCallbacks
import android.content.res.Configuration

class ComponentCallbacksListener(callback: ConfigLocaleUpdater) : ComponentCallbacks {
    val callback: (Configuration) -> Unit = callback

    override fun onLowMemory() {}

    override fun onConfigurationChanged(newConfig: Configuration) {
        callback(newConfig)
    }
}
