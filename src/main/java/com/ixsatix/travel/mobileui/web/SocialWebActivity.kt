/*
 * Opens the page named by the "url" intent extra in a WebView with JavaScript and DOM storage
 * turned on. The toolbar title is the app name plus " chat". Its WebViewClient loads every
 * followed link inside the same WebView instead of handing it to another app.
 */
package com.ixsatix.travel.mobileui.web

import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.binding.SocialWebBinding
import app.web.SocialWebActivityBase
import com.emburse.allianz.travel.R

/**
 * Simple [android.app.Activity]
 * used to display a chat webView.
 */
@Suppress("TooManyFunctions")
class SocialWebActivity : SocialWebActivityBase() {

    lateinit var binding: SocialWebBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = SocialWebBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.run { setDisplayShowTitleEnabled(false) }
        val chatTitle =
            getString(R.string.inAppName)
                .plus(" chat")
        binding.toolbarTitle.text = chatTitle
        applyToolbarColor(binding.toolbar, R.color.TimelineColor)

        // Set the proper url in the webview and load the data
        val url: String = intent.getStringExtra("url") ?: ""
        binding.webView.apply {
            settings.apply {
                javaScriptEnabled = true
                // Together with the wide viewport, pages are laid out at their declared width and
                // zoomed out to fit the screen.
                loadWithOverviewMode = true
                useWideViewPort = true
                builtInZoomControls = true
                setSupportZoom(true)
                displayZoomControls = false
                domStorageEnabled = true
            }
            webViewClient = SocialWebViewClient()
        }
        binding.webView.loadUrl(url)

    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Both overloads are kept: older platform levels call the String one, newer levels call the
     * request one.
     */
    private class SocialWebViewClient : WebViewClient() {

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            // Returning true after loading the URL here means the WebView does not also handle it
            // itself.
            return true
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            view?.loadUrl(request?.url.toString())
            return true
        }
    }
}
