/*
 * Shows content in an Accompanist WebView that captures back presses and enables JavaScript on
 * creation. One composable renders a data string and the other loads a URL with no extra headers.
 * Each remembers its WebViewState keyed on its input. A changed data string or URL builds a fresh
 * state, while other recompositions reuse it.
 */
package webview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.google.accompanist.web.AccompanistWebViewClient
import com.google.accompanist.web.WebContent
import com.google.accompanist.web.WebView
import com.google.accompanist.web.WebViewState

@Composable
fun AccompanistStringDataWebClient(
    modifier: Modifier = Modifier,
    data: String,
    client: AccompanistWebViewClient = AccompanistWebViewClient(),
) {
    val state =
        remember(data) {
            WebViewState(
                WebContent.Data(data, null),
            )
        }
    WebView(
        state = state,
        modifier = modifier,
        captureBackPresses = true,
        onCreated = JavaScriptEnabler,
        // the first client passed in is kept across recompositions
        client = remember { client },
    )
}

@Composable
fun AccompanistWebClient(
    modifier: Modifier = Modifier,
    url: String,
) {
    // A fresh empty map equals the previous one, so as a remember key it never forces a new state.
    val headers = emptyMap<String, String>()
    val state =
        remember(url, headers) {
            WebViewState(
                WebContent.Url(url, headers),
            )
        }
    WebView(
        state = state,
        modifier = modifier,
        captureBackPresses = true,
        onCreated = JavaScriptEnablerAlt,
    )
}
