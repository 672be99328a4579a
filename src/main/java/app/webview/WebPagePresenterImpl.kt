/*
 * Shows a URL in the web activity. It fills the host label and lock icon, then chooses between the
 * page's WebView, a PDF viewer, or an external app. The constructor registers itself as the
 * activity's webPresenter.
 */
package app.webview

import android.content.Intent
import android.net.Uri
import android.view.View
import com.ixsatix.travel.mobileui.web.WebActivity
import java.net.MalformedURLException
import java.net.URL
import javax.inject.Inject
import logging.ErrorLogger

class WebPagePresenterImpl @Inject constructor(webView: WebActivity) :
    WebPagePresenter {

    private val view: WebPagePresenterProvider = webView

    init {
        webView.webPresenter = this
    }

    override fun start() {

    }

    override fun reload() {
        (view as WebActivity).binding.webView.reload()
    }

    override fun loadUrl(url: String) {
        val context = (view as WebActivity)
        // A malformed URL is only logged; the host label keeps its old text and loading still goes
        // ahead.
        try {
            val uri = URL(url)
            context.binding.hostText.text = uri.host
        } catch (e: MalformedURLException) {
            ErrorLogger.log(e)
        }
        val https = url.startsWith("https://")
        context.binding.lockImageView.visibility = when (https) {
            true -> View.VISIBLE
            false -> View.GONE
        }

        when {
            // Local PDFs are shown through the bundled pdf.js viewer
            url.startsWith("file://") && url.endsWith(".pdf") -> {
                val viewerUrl =
                    "file:///android_asset/pdfjs-min/web/viewer.html?file=$url#zoom=page-width"
                context.binding.webView.loadUrl(viewerUrl)
            }

            // Branch order matters: a file PDF is caught first, and a URL containing "sharepoint"
            // opens in an external app even when it ends in .pdf.
            url.contains("sharepoint") -> {
                val webpage = Uri.parse(url)
                val intent = Intent(Intent.ACTION_VIEW, webpage)
                context.startActivity(intent)
            }

            url.contains("11BCPA000256") -> {
                val webpage = Uri.parse(url)
                val intent = Intent(Intent.ACTION_VIEW, webpage)
                context.startActivity(intent)
            }

            // Remote PDFs are shown through the Google Drive viewer
            url.endsWith(".pdf") -> {
                // The .pdf test is case-sensitive, so "doc.PDF" loads directly in the WebView.
                val viewerUrl = "https://drive.google.com/viewerng/viewer?embedded=true&url=$url"
                context.binding.webView.loadUrl(viewerUrl)
            }

            else -> {
                context.binding.webView.loadUrl(url)
            }
        }
    }

    override fun stop() {

    }
}
