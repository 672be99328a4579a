package com.ixsatix.travel.mobileui.compose.features.login.msal

import app.storage.PreferencesHelperImpl
import com.ixsatix.travel.mobileui.timeline.TimelineActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.composeTexts
import travelstub.BackendStub
import travelstub.disableAtDirectory

/**
 * Job 10's error path: the user signs in on the directory's page, but the directory refuses the token
 * (the account was disabled meanwhile). The screen shows its sign-in error and the user stays signed
 * out, with nothing sent to the backend.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class IxteLinRefusedTokenTest {
    private val backend = BackendStub()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun aRefusedTokenLeavesTheUserSignedOutWithTheError() {
        val (login, _) = signInAtDirectory(backend, "bob@example.com") { backend.disableAtDirectory("bob@example.com") }

        settle { "Something went wrong when signing in." in composeTexts(login) }
        assertTrue(composeTexts(login).toString(), "Something went wrong when signing in." in composeTexts(login))
        assertTrue(backend.received.any { it.path.endsWith("oAuth2/v2.0/token") })
        assertTrue(generateSequence { shadowOf(login.application).nextStartedActivity }
            .none { it.component?.className == TimelineActivity::class.java.name })
        assertTrue(backend.received.none { it.path.endsWith("ExternalAuthentication") })
        assertTrue(PreferencesHelperImpl(login.application).roadmapAccessToken.isNullOrEmpty())
    }
}
