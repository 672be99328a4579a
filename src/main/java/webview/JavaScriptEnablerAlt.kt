/*
 * Turns on JavaScript in the WebView it receives, used by AccompanistWebClient.
 */
package webview

import android.webkit.WebView

internal val JavaScriptEnablerAlt: (WebView) -> Unit = { view ->
    view.settings.javaScriptEnabled = true
}
