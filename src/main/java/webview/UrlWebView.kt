package webview

import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/**
 * A web view showing [url] (the EULA statement). The page is loaded when the view is created and
 * again whenever [url] changes.
 */
@Composable
fun UrlWebView(
    modifier: Modifier = Modifier,
    url: String,
) {
    AndroidView(
        modifier = modifier,
        factory = { context -> WebView(context) },
        update = { webView -> if (webView.url != url) webView.loadUrl(url) },
    )
}
