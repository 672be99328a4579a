package com.ixsatix.travel.more

import android.net.Uri
import android.util.Base64
import android.webkit.WebView
import android.widget.TextView
import com.emburse.allianz.travel.R
import com.ixsatix.travel.AppCustomization
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowDialog
import testing.startSignedInThroughSaml
import testing.tapMenuRow
import testing.waitFor
import travelstub.BackendStub
import travelstub.shareSurvey

/** Job 60: the menu's "About" and "License information" rows open the about text and the open-source licences. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class AboutActivityTest {
    private val backend = BackendStub()
    private lateinit var app: AppCustomization

    @Before
    fun start() {
        app = startSignedInThroughSaml(backend)
    }

    @After
    fun stop() = backend.stop()

    /** Opens About from the menu and returns the text it shows under the title, once [loaded] holds for that text (by default: once there is one). */
    private fun openAbout(loaded: (String) -> Boolean = { it.isNotEmpty() }): String {
        val opened = tapMenuRow(app, app.getString(R.string.About))
        assertEquals(AboutActivity::class.java.name, opened.component?.className)
        val about = Robolectric.buildActivity(AboutActivity::class.java, opened).setup().get()
        waitFor("the about text") { loaded(about.findViewById<TextView>(R.id.about_text).text.toString()) }
        assertEquals(app.getString(R.string.about, app.getString(R.string.appName)), about.findViewById<TextView>(R.id.about_title).text.toString())
        return about.findViewById<TextView>(R.id.about_text).text.toString()
    }

    /** The page [web] reads from what it was given: loadData's data, unless base64, is a data: URL's text (it ends at '#', %xx decoded). */
    private fun pageRead(web: WebView): String? {
        shadowOf(web).lastLoadDataWithBaseURL?.let { return it.data }
        val given = shadowOf(web).lastLoadData ?: return null
        return if (given.encoding == "base64") String(Base64.decode(given.data, Base64.DEFAULT)) else Uri.decode(given.data.substringBefore('#'))
    }

    private fun aboutRequests() = backend.received.count { it.host == "about.travelapi.example" }

    @Test
    fun aboutShowsTheAppsAboutText() {
        backend.shareSurvey().aboutTexts["m1|en"] = "<p>Travel Hub keeps your <b>trips</b> in one place.</p>"
        assertEquals("Travel Hub keeps your trips in one place.", openAbout().trim())
        assertEquals("m1/android.en.1.json", backend.received.single { it.host == "about.travelapi.example" }.path)
    }

    /** An about text in HTML goes whole to the page, "#" and "%" included. */
    @Test
    fun anHtmlAboutTextShowsWholeInThePage() {
        val html = "<html><body>Travel Hub, Suite #5: 100% of your trips</body></html>"
        backend.shareSurvey().aboutTexts["m1|en"] = html
        val about = Robolectric.buildActivity(AboutActivity::class.java, tapMenuRow(app, app.getString(R.string.About))).setup().get()
        val page = about.findViewById<WebView>(R.id.aboutWebView)
        waitFor("the about page") { pageRead(page) != null }
        assertEquals(html, pageRead(page))
    }

    /** About left (Home) before the backend's text arrives, then resumed: the text shows and the loading dialog is gone. */
    @Test
    fun aboutStoppedBeforeTheTextArrivesShowsItWhenResumed() {
        backend.shareSurvey().aboutTexts["m1|en"] = "Version one"
        val opened = tapMenuRow(app, app.getString(R.string.About))
        val screen = synchronized(backend) { // the stand-in answers once the screen is stopped
            Robolectric.buildActivity(AboutActivity::class.java, opened).setup().also {
                waitFor("the about request") { aboutRequests() == 1 }
                it.pause().stop()
            }
        }
        val about = screen.restart().resume().get() // restart starts it again
        waitFor("the about text") { about.findViewById<TextView>(R.id.about_text).text.toString() == "Version one" }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    /** The text fetched once is stored: the next opening shows it without asking the backend. */
    @Test
    fun theFetchedTextIsKeptForTheNextOpening() {
        backend.shareSurvey().aboutTexts["m1|en"] = "Version one"
        openAbout()
        backend.shareSurvey().aboutTexts["m1|en"] = "Version two"
        assertEquals("Version one", openAbout().trim())
        assertEquals(1, aboutRequests())
    }

    /** Without a text on the backend nothing is shown, and nothing is stored: the next opening asks again. */
    @Test
    fun withoutATextOnTheBackendNothingShows() {
        assertEquals("", openAbout { aboutRequests() == 1 })
        assertEquals(1, aboutRequests())
        openAbout { aboutRequests() == 2 }
        assertEquals(2, aboutRequests())
    }

    @Test
    fun licenseInformationShowsTheLicences() {
        val opened = tapMenuRow(app, app.getString(R.string.LicenseInformation))
        assertEquals(LicenseActivity::class.java.name, opened.component?.className)
        val licences = Robolectric.buildActivity(LicenseActivity::class.java, opened).setup().get()
        waitFor("the licences") { licences.findViewById<TextView>(R.id.textView).text.isNotEmpty() }
        val text = licences.findViewById<TextView>(R.id.textView).text.toString()
        assertTrue(text, text.contains("Apache License, Version 2.0"))
    }
}
