/*
 * Shows an external web page inside the app. IntentLauncher.launch puts the URL and an optional
 * title into the intent, and onCreate reads them back, builds the toolbar, configures the WebView
 * and hands the URL to the injected presenter. The presenter is started and stopped with the
 * screen's visibility. The back and forward buttons and the hardware back key walk the WebView
 * history, and updateNavButtons re-reads that history to enable or dim the buttons. close() sets
 * result code 1, and finish() plays the exit animation that mirrors the entry one.
 */
package com.ixsatix.travel.mobileui.web

import app.isos.ActivityClickListener
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.emburse.allianz.travel.R
import databinding.ActivityWeblinkBinding
import app.extensions.startActivityNewTask
import app.web.WebBackClickListener
import javax.inject.Inject
import app.ui.ClickHandler
import toolbar.setLeftToolbarButton
import toolbar.setRightToolbarButton
import app.web.CloseWebActivityAction
import app.web.WebBindingActivity
import app.web.WebPageClient
import app.web.WebPresenterRefreshAction
import app.webview.WebPagePresenter
import app.webview.WebPagePresenterProvider

class WebActivity : WebBindingActivity<ActivityWeblinkBinding>(), WebPagePresenterProvider {
    /**
     * Ends the screen with result code 1, and the finish() override below adds the exit
     * transition.
     */
    override fun close() {
        setResult(1)
        finish()
    }

    override fun getScreenName() = "External Link"

    /**
     * Set in onCreate from the base toolbar binding; it is lateinit, so reading it before then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var rightButton: ImageView

    /**
     * Field-injected, so it must be filled before onCreate reaches loadUrl, or that access throws.
     */
    @Inject
    lateinit var webPresenter: WebPagePresenter

    /**
     * Builds the binding by hand: it inflates without a parent, looks up each required child in a
     * fixed order, and returns only when all seven are found. The root is cast to LinearLayout, so
     * a layout with a different root type fails with ClassCastException.
     */
    override fun inflateBinding(inflater: LayoutInflater): ActivityWeblinkBinding {
        val view = inflater.inflate(R.layout.activity_weblink, null, false)
        // id of the child view that is looked up next, reported if it is missing
        var missingId = R.id.hostTextView
        val hostTextView = ViewBindings.findChildViewById<TextView>(view, R.id.hostTextView)
        if (hostTextView != null) {
            missingId = R.id.loadingBar
            val loadingBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.loadingBar)
            if (loadingBar != null) {
                missingId = R.id.lockImageView
                val lockImageView = ViewBindings.findChildViewById<ImageView>(view, R.id.lockImageView)
                if (lockImageView != null) {
                    missingId = R.id.punchOutButton
                    val punchOutButton = ViewBindings.findChildViewById<ImageView>(view, R.id.punchOutButton)
                    if (punchOutButton != null) {
                        missingId = R.id.webBackButton
                        val webBackButton = ViewBindings.findChildViewById<ImageView>(view, R.id.webBackButton)
                        if (webBackButton != null) {
                            missingId = R.id.webForwardButton
                            val webForwardButton = ViewBindings.findChildViewById<ImageView>(view, R.id.webForwardButton)
                            if (webForwardButton != null) {
                                missingId = R.id.webView
                                val webView = ViewBindings.findChildViewById<WebView>(view, R.id.webView)
                                if (webView != null) {
                                    return ActivityWeblinkBinding(
                                        view as LinearLayout,
                                        hostTextView,
                                        loadingBar,
                                        lockImageView,
                                        punchOutButton,
                                        webBackButton,
                                        webForwardButton,
                                        webView
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Names the first absent view. For example, if hostTextView and loadingBar exist but
        // lockImageView does not, missingId still holds lockImageView's id here.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun finish() {
        super.finish()
        // This exit animation pairs with the enter animation set in onCreate.
        overridePendingTransition(R.anim.zoom_in, R.anim.slide_out_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing url extra falls back to an empty string, and a missing label falls back to an
        // empty toolbar title.
        val url = intent.getStringExtra("url") ?: ""
        val title = intent.getStringExtra("label")

        overridePendingTransition(R.anim.slide_in_right, R.anim.zoom_out)
        setupToolbar()
        setToolbarTitle(title ?: "")
        setLeftToolbarButton(R.drawable.ic_arrow_back_white_24, R.string.Back, CloseWebActivityAction(this))
        setRightToolbarButton(R.drawable.ic_refresh_black_24dp, R.string.Refresh, WebPresenterRefreshAction(this))
        setToolbarColor(R.color.WebsiteColor)
        rightButton = baseBinding.contentLayout.rightButton

        showRightButton(true)

        (requireBinding() as ActivityWeblinkBinding).webView.settings.apply {
            // A wide viewport with overview mode lays the page out at full width and zooms out to
            // fit. Built-in zoom stays on for pinch gestures, while displayZoomControls = false
            // hides the on-screen zoom buttons.
            javaScriptEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            builtInZoomControls = true
            setSupportZoom(true)
            displayZoomControls = false
            domStorageEnabled = true
        }
        // The third-party cookie setting is per WebView, so it affects only this binding's
        // WebView.
        CookieManager.getInstance().setAcceptThirdPartyCookies((requireBinding() as ActivityWeblinkBinding).webView, true)

        // The client is attached before loadUrl below, so the first page load already goes through
        // it.
        val webClient = WebPageClient(this)
        (requireBinding() as ActivityWeblinkBinding).webView.webViewClient = webClient

        // Runs before anything has loaded, while the history is empty, so both buttons start
        // disabled and dimmed.
        updateNavButtons()

        webPresenter.loadUrl(url)

        (requireBinding() as ActivityWeblinkBinding).punchOutButton.visibility = if (resources.getBoolean(R.bool.externalLinksPunchoutEnabled)) View.VISIBLE else View.GONE
        (requireBinding() as ActivityWeblinkBinding).punchOutButton.setOnClickListener(ClickHandler(this, 6))
        (requireBinding() as ActivityWeblinkBinding).webForwardButton.setOnClickListener(ActivityClickListener(this, 5))
        (requireBinding() as ActivityWeblinkBinding).webBackButton.setOnClickListener(WebBackClickListener(this, 7))
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The back key is always consumed here, so super never sees it. It steps back while the
        // WebView has history and closes the screen only once none is left.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((requireBinding() as ActivityWeblinkBinding).webView.canGoBack()) {
                (requireBinding() as ActivityWeblinkBinding).webView.goBack()
                updateNavButtons()
            } else {
                close()
            }

            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onStart() {
        super.onStart()

        // Start and stop are paired with onStart and onStop, so the presenter runs only while the
        // screen is visible.
        webPresenter.start()
    }

    override fun onStop() {
        super.onStop()

        webPresenter.stop()
    }

    /**
     * Re-reads the WebView history on each call and enables each button only when its direction
     * has an entry, otherwise dimming it to 0.3 alpha. Call it after every navigation change.
     */
    fun updateNavButtons() {
        val forwardEnabled = (requireBinding() as ActivityWeblinkBinding).webView.canGoForward()
        (requireBinding() as ActivityWeblinkBinding).webForwardButton.isEnabled = forwardEnabled
        (requireBinding() as ActivityWeblinkBinding).webForwardButton.alpha = if (forwardEnabled) 1.0f else 0.3f

        val backEnabled = (requireBinding() as ActivityWeblinkBinding).webView.canGoBack()
        (requireBinding() as ActivityWeblinkBinding).webBackButton.isEnabled = backEnabled
        (requireBinding() as ActivityWeblinkBinding).webBackButton.alpha = if (backEnabled) 1.0f else 0.3f
    }

    object IntentLauncher {
        /**
         * The extra keys url and label must match those read in onCreate. A null title is stored
         * as-is and later shown as an empty title.
         */
        fun launch(ctx: Context, url: String, title: String?) {
            val webActivityIntent = Intent(ctx, WebActivity::class.java)
            webActivityIntent.apply {
                putExtra("label", title)
                putExtra("url", url)
            }
            ctx.startActivityNewTask(webActivityIntent)
        }
    }
}
