package com.ixsatix.travel.mobileui.login.auth0

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.view.View
import androidx.fragment.app.DialogFragment
import app.storage.PreferencesHelperImpl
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
import testing.openTimelineFromLauncher
import testing.shownTexts
import testing.startApp
import testing.tripOnBackend
import testing.settleSteps
import travelstub.BackendStub
import travelstub.IDENTITY_PROVIDER
import travelstub.deactivateAtIdentityProvider
import travelstub.signInAtIdentityProvider

/**
 * Job 12: the Auth0 login as the launcher opens it (authenticationAuth0Enabled, EULA off). "Sign in" opens
 * the provider's page in the browser with PKCE; the browser step is played here (the user signs in, the
 * provider redirects to the app's auth0:// callback); the SDK exchanges the code, checks the signed ID
 * token, the app keeps the credentials, reads the profile, trades the provider's token with the backend
 * (ExternalAuthentication, as the other SSO sign-ins do) and opens the timeline with that session.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class Auth0LoginActivityTest {
    private val backend = BackendStub()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun theProvidersSignInOpensTheTimelineWithABackendSession() {
        val login = signIn("ann@example.com", beforeLogin = { app ->
            // the backend's account for this sign-in (keyed by the UserId the app posts: the device's id) holds a trip
            backend.signIn(PreferencesHelperImpl(app).deviceID, app.getString(R.string.merchantId))
            tripOnBackend(backend.users.values.single(), "t1", "Porto client visit", 3)
        })

        var timeline: Intent? = null
        settle { timeline = timeline ?: generateSequence { shadowOf(login).nextStartedActivity }.firstOrNull { it.component?.className == TimelineActivity::class.java.name }; timeline != null }
        assertEquals(TimelineActivity::class.java.name, timeline?.component?.className)
        // the code went back to the provider with its PKCE verifier, the ID token was checked against the
        // provider's keys, the profile read; the credentials are kept
        assertEquals(listOf("POST oauth/token", "GET .well-known/jwks.json", "GET userinfo"),
            backend.received.filter { it.host == IDENTITY_PROVIDER }.map { it.method + " " + it.path })
        assertTrue(login.authenticator.value.hasValidCredentials())
        // the timeline that the sign-in opens syncs the account's trip with the backend's session
        val screen = Robolectric.buildActivity(TimelineActivity::class.java, timeline).setup().get()
        settle { "Porto client visit" in shownTexts(screen.window.decorView) }
        assertTrue(shownTexts(screen.window.decorView).toString(), "Porto client visit" in shownTexts(screen.window.decorView))
        // the session is kept: a relaunch goes to the timeline
        assertTrue("Porto client visit" in shownTexts(openTimelineFromLauncher("Porto client visit").window.decorView))
    }

    @Test
    fun aRefusedExchangeShowsTheErrorAndLeavesTheUserSignedOut() {
        // the provider deactivates Bob's account once it has given his profile: the backend refuses his token
        val login = signIn("bob@example.com", afterProfile = { backend.deactivateAtIdentityProvider("bob@example.com") })

        settle { "Single sign-on failed. Please try again." in dialogTexts(login) }
        assertTrue(dialogTexts(login).toString(), "Single sign-on failed. Please try again." in dialogTexts(login))
        assertTrue(backend.received.any { it.path.endsWith("ExternalAuthentication") })
        assertTrue(generateSequence { shadowOf(login).nextStartedActivity }.none { it.component?.className == TimelineActivity::class.java.name })
        assertTrue(PreferencesHelperImpl(login.application).roadmapAccessToken.isNullOrEmpty())
    }

    /**
     * Opens the login as the launcher does and signs [email] in at the provider's stand-in; [beforeLogin] runs once
     * the device has its id, [afterProfile] when the provider has answered the profile request.
     */
    private fun signIn(email: String, beforeLogin: (android.app.Application) -> Unit = {}, afterProfile: () -> Unit = {}): Auth0LoginActivity {
        val app = startApp(backend)
        // the device has a browser (one without a custom-tabs service)
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addCategory(Intent.CATEGORY_BROWSABLE); addDataScheme("http"); addDataScheme("https")
        })
        shadowOf(app).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
        Robolectric.buildActivity(SplashActivity::class.java).setup() // the app's start gives the device its id
        settle()
        shadowOf(app).clearNextStartedActivities()
        PreferencesHelperImpl(app).introductionWasShown = true // the launcher opens the login once the introduction was seen
        beforeLogin(app)
        // AppStartNavigator: the launcher's intent, its class set to this login
        val login = Robolectric.buildActivity(Auth0LoginActivity::class.java,
            Intent(Intent.ACTION_MAIN).setClass(app, Auth0LoginActivity::class.java)).setup().get()
        settle()
        // the device's network: the SDK's own client reaches the provider's stand-in
        login.account.networkingClient = object : NetworkingClient {
            val client = DefaultClient()
            override fun load(url: String, options: RequestOptions) =
                client.load(url.replace("https://$IDENTITY_PROVIDER/", backend.baseUrl + "$IDENTITY_PROVIDER/"), options)
                    .also { if (url.endsWith("/userinfo")) afterProfile() }
        }
        login.findViewById<View>(R.id.loginButton).performClick()

        settle { shadowOf(login).peekNextStartedActivity() != null }
        val start = shadowOf(login).nextStartedActivity
        assertEquals(AuthenticationActivity::class.java.name, start.component?.className)
        val page = start.getParcelableExtra<Uri>(AuthenticationActivity.EXTRA_AUTHORIZE_URI)!!
        assertEquals("https://$IDENTITY_PROVIDER/authorize", page.toString().substringBefore('?'))
        assertEquals("travelapp-android", page.getQueryParameter("client_id"))
        assertEquals("S256", page.getQueryParameter("code_challenge_method"))

        // the SDK's screen opens the browser; there the user signs in and the provider sends the browser to the
        // app's callback, which the system hands to the activity registered for it
        val auth = Robolectric.buildActivity(AuthenticationActivity::class.java, start).setup()
        settle()
        val redirect = Intent(Intent.ACTION_VIEW, Uri.parse(backend.signInAtIdentityProvider(page.toString(), email)))
            .addCategory(Intent.CATEGORY_BROWSABLE)
        assertEquals(RedirectActivity::class.java.name, app.packageManager.queryIntentActivities(redirect, 0).single().activityInfo.name)
        val redirected = shadowOf(Robolectric.buildActivity(RedirectActivity::class.java, redirect).create().get()).nextStartedActivity
        auth.pause().newIntent(redirected).resume()
        return login
    }

    /** The texts of the message dialog that the screen shows. */
    private fun dialogTexts(screen: Auth0LoginActivity): List<String> =
        screen.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull()
            ?.dialog?.window?.decorView?.let { shownTexts(it) }.orEmpty()

    private fun settle(done: (() -> Boolean)? = null) = settleSteps(80, done = done)
}
