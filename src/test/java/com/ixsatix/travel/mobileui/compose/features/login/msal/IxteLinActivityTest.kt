package com.ixsatix.travel.mobileui.compose.features.login.msal

import android.content.Intent
import android.net.Uri
import app.storage.PreferencesHelperImpl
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
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import testing.acceptEula
import testing.composeTexts
import testing.routeSdkConnections
import testing.startApp
import testing.tap
import travelstub.BackendStub
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * Job 10, the app's part up to the directory service: the compose MSAL login as the launcher opens it
 * (authenticationMSALEnabled). After the EULA, "Sign in" creates the SDK's single-account application from
 * R.raw.msal_config (its redirect activity registered in the manifest), which starts the interactive
 * sign-in at the configured authority. The directory service can't be reached from a test (the SDK opens
 * its own TLS connections to it), so the sign-in fails there: the screen says so, the user stays signed
 * out and nothing goes to the backend.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class IxteLinActivityTest {
    private val backend = BackendStub()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun signInGoesToTheConfiguredAuthorityAndAFailureIsShown() {
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val app = startApp(backend)
        val asked = routeSdkConnections(backend)
        Robolectric.buildActivity(SplashActivity::class.java).setup() // the app's start gives the device its id
        settle { false }
        shadowOf(app).clearNextStartedActivities()
        // AppStartNavigator: the launcher's intent, its class set to this login
        val login = Robolectric.buildActivity(IxteLinActivity::class.java,
            Intent(Intent.ACTION_MAIN).setClass(app, IxteLinActivity::class.java)).setup().get()
        settle { false }
        acceptEula(login)
        tap(login, "Sign in")
        settle { "Something went wrong when signing in." in composeTexts(login) }

        val authority = app.getString(R.string.authenticationMSALAuthority)
        val discovery = asked.single()
        assertEquals("$authority/discovery/instance", discovery.toString().substringBefore('?'))
        assertEquals("$authority/oauth2/v2.0/authorize", Uri.parse(discovery.toString()).getQueryParameter("authorization_endpoint"))
        assertTrue(composeTexts(login).toString(), "Something went wrong when signing in." in composeTexts(login))
        assertTrue(generateSequence { shadowOf(app).nextStartedActivity }.none { it.component?.className == TimelineActivity::class.java.name })
        assertTrue(backend.received.none { it.path.endsWith("ExternalAuthentication") })
        assertTrue(PreferencesHelperImpl(app).roadmapAccessToken.isNullOrEmpty())
    }

    private fun settle(done: () -> Boolean) {
        repeat(80) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            if (done()) return
            Thread.sleep(50)
        }
    }
}
