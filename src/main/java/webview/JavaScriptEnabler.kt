/*
 * Turns on JavaScript in the WebView it receives, used by AccompanistStringDataWebClient.
 */
package webview

import android.webkit.WebView

internal val JavaScriptEnabler: (WebView) -> Unit = { view ->
    view.settings.javaScriptEnabled = true
}
