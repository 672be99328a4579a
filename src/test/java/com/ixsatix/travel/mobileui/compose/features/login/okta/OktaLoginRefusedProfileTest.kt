package com.ixsatix.travel.mobileui.compose.features.login.okta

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
import travelstub.deactivateAtIdentityProvider

/**
 * Job 9's error path: the provider signs the user in but then refuses the profile (the account was
 * deactivated meanwhile). The SDK reports the error without a message; the screen shows its sign-in
 * error and the user stays signed out, with nothing sent to the backend.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class OktaLoginRefusedProfileTest {
    private val backend = BackendStub()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun aRefusedProfileLeavesTheUserSignedOutWithTheError() {
        val login = signInAtProvider(backend, "bob@example.com") { backend.deactivateAtIdentityProvider("bob@example.com") }

        settle { "Something went wrong when signing in." in composeTexts(login) }
        assertTrue(composeTexts(login).toString(), "Something went wrong when signing in." in composeTexts(login))
        assertTrue(generateSequence { shadowOf(login.application).nextStartedActivity }
            .none { it.component?.className == TimelineActivity::class.java.name })
        assertTrue(backend.received.none { it.path.endsWith("ExternalAuthentication") })
        assertTrue(PreferencesHelperImpl(login.application).roadmapAccessToken.isNullOrEmpty())
    }
}
