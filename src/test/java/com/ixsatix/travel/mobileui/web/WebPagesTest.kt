/*
 * Checks, under Robolectric against a backend stub, that two pages opened from the menu and one
 * link page put the expected content into their WebView. Each test starts from an app signed in
 * against the stub, and the stub is stopped after each test. The policy and EULA checks read the
 * HTML handed to loadDataWithBaseURL, while the link check reads the URL handed to loadUrl.
 */
package com.ixsatix.travel.mobileui.web

import android.content.Intent
import android.webkit.WebView
import com.emburse.allianz.travel.R
import com.ixsatix.travel.AppCustomization
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.settle
import testing.startSignedInThroughSaml
import testing.tapMenuRow
import travelstub.BackendStub

/** Job 57: the menu's privacy policy and EULA rows show the app's pages, and a link's WebActivity loads its URL. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class WebPagesTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own stub and no state
     * carries over.
     */
    private val backend = BackendStub()
    private lateinit var app: AppCustomization

    @Before
    fun start() {
        app = startSignedInThroughSaml(backend)
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun privacyPolicyAndEulaShowTheCompanysPages() {
        val privacy = Robolectric.buildActivity(PrivacyPolicyActivity::class.java, tapMenuRow(app, app.getString(R.string.PrivacyPolicy))).setup().get()
        val policy = shadowOf(privacy.findViewById<WebView>(R.id.webView)).lastLoadDataWithBaseURL.data
        // Both conditions must hold: the brand's company name appears, and the literal
        // "[Corporate]" no longer appears anywhere in the page.
        assertTrue(policy.contains(app.getString(R.string.companyName)) && !policy.contains("[Corporate]"))

        val eula = Robolectric.buildActivity(RoadmapEulaActivity::class.java, tapMenuRow(app, app.getString(R.string.RoadmapEULA))).setup().get()
        val text = shadowOf(eula.findViewById<WebView>(R.id.webView)).lastLoadDataWithBaseURL.data
        assertTrue(text.contains(app.getString(R.string.companyName)) && !text.contains("[Corporate]"))
    }

    @Test
    fun aLinksPageLoadsItsUrl() {
        // The intent carries the address under the "url" extra and a "label" extra, and only the
        // URL is checked.
        val intent = Intent().setClass(app, WebActivity::class.java).putExtra("url", "https://visa.example.com/rules").putExtra("label", "Visa rules")
        val page = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        // The load may happen after setup returns, so settle() runs before lastLoadedUrl is read.
        settle()
        assertEquals("https://visa.example.com/rules", shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }
}
