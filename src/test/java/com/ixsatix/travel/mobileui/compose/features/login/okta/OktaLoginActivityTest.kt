package com.ixsatix.travel.mobileui.compose.features.login.okta

import android.content.Intent
import app.storage.PreferencesHelperImpl
import com.google.gson.JsonParser
import com.ixsatix.travel.mobileui.timeline.TimelineActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import travelstub.BackendStub
import java.net.HttpURLConnection
import java.net.URL

/**
 * Job 9: the OIDC login as the launcher opens it (authenticationOKTAEnabled). After the EULA, "Sign in"
 * runs the SDK: it reads the provider's configuration, opens the provider's page (the browser step is
 * played by signInAtProvider: the user signs in and the provider redirects to roadmapp://okta/callback),
 * exchanges the code and reads the profile; the app then trades the provider's token with the backend,
 * keeps the session and opens the timeline.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class OktaLoginActivityTest {
    private val backend = BackendStub()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun theProvidersSignInOpensTheTimelineWithABackendSession() {
        val login = signInAtProvider(backend, "ann@example.com")

        var timeline: Intent? = null
        settle {
            timeline = timeline ?: generateSequence { shadowOf(login.application).nextStartedActivity }
                .firstOrNull { it.component?.className == TimelineActivity::class.java.name }
            timeline != null
        }
        assertEquals(TimelineActivity::class.java.name, timeline?.component?.className)
        val sent = JsonParser.parseString(backend.received.single { it.path.endsWith("ExternalAuthentication") }.body).asJsonObject
        assertEquals("idp|ann@example.com", sent.get("UserId").asString)
        assertEquals(listOf("idp|ann@example.com"), backend.users.values.map { it.email })
        // the session the backend opened for this account is the one the app keeps
        val token = PreferencesHelperImpl(login.application).roadmapAccessToken
        val call = URL(backend.baseUrl + "api.travelhub.example/1/ralvavio").openConnection() as HttpURLConnection
        call.setRequestProperty("Authorization", "Alfred Token=$token")
        assertEquals(200, call.responseCode)
    }
}
