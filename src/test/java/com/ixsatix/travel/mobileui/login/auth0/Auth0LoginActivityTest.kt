package com.ixsatix.travel.mobileui.login.auth0

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.view.View
import com.auth0.android.provider.AuthenticationActivity
import com.auth0.android.provider.RedirectActivity
import com.auth0.android.request.DefaultClient
import com.auth0.android.request.NetworkingClient
import com.auth0.android.request.RequestOptions
import com.emburse.allianz.travel.R
import com.ixsatix.travel.SplashActivity
import com.ixsatix.travel.mobileui.timeline.TimelineActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowLooper
import testing.startApp
import travelstub.BackendStub
import travelstub.IDENTITY_PROVIDER
import travelstub.signInAtIdentityProvider
import java.util.concurrent.TimeUnit

/**
 * Job 12: the Auth0 login as the launcher opens it (authenticationAuth0Enabled, EULA off). "Sign in" opens
 * the provider's page in the browser with PKCE; the browser step is played here (the user signs in, the
 * provider redirects to the app's auth0:// callback); the SDK exchanges the code, checks the signed ID
 * token, the app keeps the credentials, reads the profile and opens the timeline.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class Auth0LoginActivityTest {
    private val backend = BackendStub()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun theProvidersSignInOpensTheTimeline() {
        val app = startApp(backend)
        // the device has a browser (one without a custom-tabs service)
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addCategory(Intent.CATEGORY_BROWSABLE); addDataScheme("http"); addDataScheme("https")
        })
        shadowOf(app).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
        Robolectric.buildActivity(SplashActivity::class.java).setup() // the app's start gives the device its id
        settle { false }
        shadowOf(app).clearNextStartedActivities()
        // AppStartNavigator: the launcher's intent, its class set to this login
        val login = Robolectric.buildActivity(Auth0LoginActivity::class.java,
            Intent(Intent.ACTION_MAIN).setClass(app, Auth0LoginActivity::class.java)).setup().get()
        settle { false }
        // the device's network: the SDK's own client reaches the provider's stand-in
        login.account.networkingClient = object : NetworkingClient {
            val client = DefaultClient()
            override fun load(url: String, options: RequestOptions) =
                client.load(url.replace("https://$IDENTITY_PROVIDER/", backend.baseUrl + "$IDENTITY_PROVIDER/"), options)
        }
        login.findViewById<View>(R.id.loginButton).performClick()

        settle { shadowOf(login).peekNextStartedActivity() != null }
        val start = shadowOf(login).nextStartedActivity
        assertEquals(AuthenticationActivity::class.java.name, start.component?.className)
        val page = start.getParcelableExtra<Uri>(AuthenticationActivity.EXTRA_AUTHORIZE_URI)!!
        assertEquals("https://$IDENTITY_PROVIDER/authorize", page.toString().substringBefore('?'))
        assertEquals("travelapp-android", page.getQueryParameter("client_id"))
        assertEquals("S256", page.getQueryParameter("code_challenge_method"))

        // the SDK's screen opens the browser; there Ann signs in and the provider sends the browser to the
        // app's callback, which the system hands to the activity registered for it
        val auth = Robolectric.buildActivity(AuthenticationActivity::class.java, start).setup()
        settle { false }
        val redirect = Intent(Intent.ACTION_VIEW, Uri.parse(backend.signInAtIdentityProvider(page.toString(), "ann@example.com")))
            .addCategory(Intent.CATEGORY_BROWSABLE)
        assertEquals(RedirectActivity::class.java.name, app.packageManager.queryIntentActivities(redirect, 0).single().activityInfo.name)
        val redirected = shadowOf(Robolectric.buildActivity(RedirectActivity::class.java, redirect).create().get()).nextStartedActivity
        auth.pause().newIntent(redirected).resume()

        var timeline = false
        settle { timeline = timeline || generateSequence { shadowOf(login).nextStartedActivity }.any { it.component?.className == TimelineActivity::class.java.name }; timeline }
        assertTrue(timeline)
        // the code went back to the provider with its PKCE verifier, the ID token was checked against the
        // provider's keys, the profile read; the credentials are kept
        assertEquals(listOf("POST oauth/token", "GET .well-known/jwks.json", "GET userinfo"),
            backend.received.filter { it.host == IDENTITY_PROVIDER }.map { it.method + " " + it.path })
        assertTrue(login.authenticator.value.hasValidCredentials())
    }

    private fun settle(done: () -> Boolean) {
        repeat(80) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            if (done()) return
            Thread.sleep(50)
        }
    }
}
