/*
 * A WebViewClient for WebActivity that keeps the toolbar in step with page loading and intercepts
 * two URL schemes. When a page starts, the right button is disabled and dimmed, the loading bar is
 * shown, and the host text and the https lock icon are set. When it finishes, the button is
 * restored and the bar hidden, and the nav buttons are refreshed on both events. Both
 * shouldOverrideUrlLoading variants route to handleUrl; returning false lets the WebView load the
 * URL itself.
 */
package app.web

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.MailTo
import android.view.View
import android.webkit.URLUtil
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.binding.WebActivityBinding
import app.extensions.startActivityNewTask
import com.ixsatix.travel.mobileui.web.WebActivity
import java.net.MalformedURLException
import java.net.URL
import logging.Logger

class WebPageClient(val activity: WebActivity) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return handleUrl(url)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // A null request turns into the string "null", which matches neither prefix, so the
        // WebView handles the load.
        return handleUrl(request?.url.toString())
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)

        activity.updateNavButtons()

        // rightButton may be null, so each step checks it before changing it.
        var hrefText: View? = activity.rightButton

        if (hrefText != null) {
            hrefText.isEnabled = false
        }

        hrefText = activity.rightButton

        if (hrefText != null) {
            hrefText.alpha = 0.3f
        }

        hrefText = (activity.binding as WebActivityBinding).loadingBar
        hrefText.visibility = View.VISIBLE

        try {
            // A URL that cannot be parsed is only logged, which leaves the previous host text and
            // lock icon in place.
            val host = URL(url).host
            (activity.binding as WebActivityBinding).hostText.text = host

            // Only https URLs show the lock icon; http and other schemes hide it with GONE.
            val isSecure = URLUtil.isHttpsUrl(url)
            hrefText = (activity.binding as WebActivityBinding).lockImageView
            hrefText.visibility = if (isSecure) View.VISIBLE else View.GONE
        } catch (e: MalformedURLException) {
            Logger.logException(e)
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)

        // Mirrors onPageStarted: the right button is re-enabled at full opacity and the loading
        // bar is hidden.
        var right: View? = activity.rightButton

        if (right != null) {
            right.isEnabled = true
        }

        right = activity.rightButton

        if (right != null) {
            right.alpha = 1f
        }

        right = (activity.binding as WebActivityBinding).loadingBar
        right.visibility = View.GONE

        // Refreshed again after the load, so the nav buttons match the new page.
        activity.updateNavButtons()
    }

    fun handleUrl(url: String?): Boolean {
        when {
            // A mailto link becomes an ACTION_SEND mail and is not loaded by the WebView.
            url != null && url.startsWith("mailto:") -> {
                // The nested let calls run for null fields too; cc is wrapped in an array only
                // when present, otherwise the extra is null.
                val mt = MailTo.parse(url)
                mt.to.let { to ->
                    mt.subject.let { subject ->
                        mt.body.let { body ->
                            mt.cc.let { cc ->

                                val intent = Intent(Intent.ACTION_SEND)
                                intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(to))
                                intent.putExtra(Intent.EXTRA_TEXT, body)
                                intent.putExtra(Intent.EXTRA_SUBJECT, subject)
                                intent.putExtra(Intent.EXTRA_CC, cc?.let { arrayOf(it) })
                                // message/rfc822 marks the shared content as an email message.
                                intent.type = "message/rfc822"
                                activity.startActivity(intent)

                                // Returning true stops the WebView from loading the mailto URL
                                // itself.
                                return true
                            }
                        }
                    }
                }
            }

            url != null && url.startsWith("intent://") -> {
                // An intent URI that fails to parse yields null and falls through to return false.
                val intent = try {
                    Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                } catch (e: Exception) {
                    null
                }

                if (intent != null) {
                    // A page may only reach activities that match by intent filter, not named components
                    intent.component = null
                    intent.selector = null
                    // Only activities that accept browsable intents may be opened from a page.
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)

                    val packageManager: PackageManager = activity.packageManager
                    // The intent is launched only if some activity resolves it; otherwise false
                    // lets the WebView try the URL itself.
                    val info = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)

                    if (info != null) {
                        activity.startActivityNewTask(intent)
                        return true
                    }
                }

                return false
            }

            else -> return false
        }
    }
}
