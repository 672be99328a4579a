/*
 * Checks how the booking-tool deep link opens under Robolectric, with a fake browser registered in
 * the shadow package manager. installBrowser must run before the link is opened, so the app sees
 * the browser when it chooses between a custom tab and its own WebActivity. openLink then waits
 * until the screen has started an activity or a dialog has appeared. Each test reads whichever of
 * the two outcomes it expects.
 */
package com.ixsatix.travel.mobileui.web

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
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
import org.robolectric.shadows.ShadowDialog
import testing.settle
import testing.signedInUser
import testing.startApp
import testing.openLink
import testing.waitFor
import travelstub.BackendStub

/** Job 58: the booking-tool link roadmapp://deeplink/obt/etravel opens the configured portal page for the user in a custom tab. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class CustomTabDeepLinkActivityTest {
    private val backend = BackendStub()
    private lateinit var app: AppCustomization

    @Before
    fun start() {
        app = startApp(backend)
    }

    @After
    fun stop() = backend.stop()

    /** The device's browser; with [customTabs] it offers the Custom Tabs service. */
    private fun installBrowser(customTabs: Boolean) {
        // The browser answers VIEW intents for http and https with the default and browsable
        // categories, so web links resolve to it.
        val pm = shadowOf(app.packageManager)
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        pm.addActivityIfNotPresent(browser)
        pm.addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addCategory(Intent.CATEGORY_BROWSABLE); addDataScheme("http"); addDataScheme("https")
        })
        // Only with customTabs is a service registered for the Custom Tabs service action, which
        // is how a browser offers custom tabs.
        if (customTabs) {
            val service = ComponentName("org.example.browser", "org.example.browser.TabsService")
            pm.addServiceIfNotPresent(service)
            pm.addIntentFilterForService(service, IntentFilter("android.support.customtabs.action.CustomTabsService"))
        }
    }

    /** Opens the link and returns the screen the app starts for it, set up, once it has opened the portal or asked to sign in. */
    private fun openLink(): CustomTabDeepLinkActivity = openLink("roadmapp://deeplink/obt/etravel", CustomTabDeepLinkActivity::class.java)
        .also { s -> waitFor("the portal or the sign-in request") { shadowOf(s).peekNextStartedActivity() != null || ShadowDialog.getLatestDialog() != null } }

    /**
     * Expected URL start, with the user's address percent-encoded ('@' as %40); the tests match
     * only this prefix.
     */
    private val portal = "https://h5.portal.example/homePage/homePage.html?CompanyID=travelhub&CompanyMs=Travel Hub&Language=EN&UserName=ann%40example.com&EncryptionCode="

    @Test
    fun theLinkOpensThePortalInACustomTab() {
        installBrowser(customTabs = true)
        signedInUser(backend)
        // nextStartedActivity takes the intent off the record; openLink's wait only peeked at it.
        val tab = shadowOf(openLink()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, tab.action)
        assertEquals("org.example.browser", tab.`package`)
        // The session extra marks a Custom Tabs intent, and the package pins it to the fake
        // browser.
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"))
        assertTrue(tab.dataString, tab.dataString!!.startsWith(portal))
    }

    @Test
    fun withoutACustomTabsBrowserThePortalOpensInTheAppsWebScreen() {
        installBrowser(customTabs = false)
        signedInUser(backend)
        // Without the service, the same portal URL goes to WebActivity as its "url" extra.
        val page = shadowOf(openLink()).nextStartedActivity
        assertEquals(WebActivity::class.java.name, page.component?.className)
        assertTrue(page.getStringExtra("url")!!.startsWith(portal))
    }

    @Test
    fun aUserWithoutAnAddressIsAskedToSignIn() {
        installBrowser(customTabs = true)
        signedInUser(backend, email = "")
        val screen = openLink()
        // The cast fails unless the latest dialog is an AppCompat AlertDialog; its message view
        // holds the sign-in text.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.AuthenticateBeforeYouContinue), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // No activity may have been started, so the portal is never opened for this user.
        assertEquals(null, shadowOf(screen).nextStartedActivity)
    }
}
