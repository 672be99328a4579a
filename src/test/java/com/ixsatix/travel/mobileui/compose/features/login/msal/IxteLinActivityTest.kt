package com.ixsatix.travel.mobileui.compose.features.login.msal

import app.storage.PreferencesHelperImpl
import com.emburse.allianz.travel.R
import com.google.gson.JsonParser
import com.ixsatix.travel.AppCustomization
import com.ixsatix.travel.mobileui.timeline.TimelineActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import travelstub.BackendStub
import travelstub.directoryAccountOf
import java.net.HttpURLConnection
import java.net.URL

/**
 * Job 10: the compose MSAL login as the launcher opens it (authenticationMSALEnabled). After the EULA,
 * "Sign in" creates the SDK's single-account application from R.raw.msal_config and signs in at the
 * configured authority: the SDK discovers the authority, opens the directory's page in its web view
 * (the user signs in there and the page redirects to the app's msauth:// redirect), redeems the code
 * with its PKCE verifier; the app trades the directory's access token with the backend, keeps the
 * session and the user's address, and opens the timeline.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class IxteLinActivityTest {
    private val backend = BackendStub()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun theDirectorysSignInOpensTheTimelineWithABackendSession() {
        val (login, page) = signInAtDirectory(backend, "ann@example.com")
        val app = login.application as AppCustomization

        var timeline = false
        settle { timeline = timeline || generateSequence { shadowOf(app).nextStartedActivity }.any { it.component?.className == TimelineActivity::class.java.name }; timeline }
        assertTrue(timeline)
        assertEquals(app.getString(R.string.authenticationMSALAuthority) + "/oAuth2/v2.0/authorize", page.toString().substringBefore('?'))
        assertEquals("msauth://com.emburse.allianz.travel/travelapp", page.getQueryParameter("redirect_uri"))
        // the device's id and the directory's token for Ann went to the backend
        val sent = JsonParser.parseString(backend.received.single { it.path.endsWith("ExternalAuthentication") }.body).asJsonObject
        assertEquals(PreferencesHelperImpl(app).deviceID, sent.get("UserId").asString)
        assertEquals("ann@example.com", backend.directoryAccountOf(sent.get("AccessToken").asString))
        assertEquals("ann@example.com", app.bridgeBusListener.userLocalRepository.getUser().blockingGet().email)
        // the session the backend opened is the one the app keeps
        val call = URL(backend.baseUrl + "api.travelhub.example/1/ralvavio").openConnection() as HttpURLConnection
        call.setRequestProperty("Authorization", "Alfred Token=" + PreferencesHelperImpl(app).roadmapAccessToken)
        assertEquals(200, call.responseCode)
    }
}
