package com.ixsatix.travel

import app.storage.PreferencesHelperImpl
import com.ixsatix.travel.mobileui.compose.features.login.email.EmailLoginActivity
import com.ixsatix.travel.mobileui.messages.MessagesActivity
import com.ixsatix.travel.mobileui.timeline.TimelineActivity
import com.ixsatix.travel.web.TravelPolicyActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.openDeepLink
import testing.signedInUser
import testing.startApp
import travelstub.BackendStub

/** Job 4: a roadmapp:// link, sent as the system sends it to the manifest's VIEW filter, opens its screen. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class DeepLinkHandlerTest {
    private val backend = BackendStub()
    private lateinit var app: AppCustomization

    @Before
    fun start() {
        app = startApp(backend)
        // Without this flag the launcher routes a first start to the introduction, as
        // SplashActivityTest checks, and no link would be followed.
        PreferencesHelperImpl(app).introductionWasShown = true
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun aSignedInLinkRestartsOnTheTimelineAndOpensItsScreen() {
        signedInUser(backend)
        val started = openDeepLink(app, "roadmapp://deeplink/messagecenter?id=m-42")
        // The timeline comes first and the message centre second, and the link's id query value is
        // carried as the "id" extra.
        assertEquals(listOf(TimelineActivity::class.java.name, MessagesActivity::class.java.name), started.map { it.component?.className })
        assertEquals("m-42", started[1].getStringExtra("id"))
    }

    @Test
    fun theAppParsersLinksOpenThroughTheirFactoryMethod() {
        signedInUser(backend)
        // last() takes the linked screen, which follows the timeline in the started list.
        val screen = openDeepLink(app, "roadmapp://deeplink/travelpolicy?anchor=hotels").last()
        assertEquals(TravelPolicyActivity::class.java.name, screen.component?.className)
        assertEquals("hotels", screen.getStringExtra("anchor"))
    }

    @Test
    fun aSignedOutUserGetsTheLoginAndNoScreen() {
        val started = openDeepLink(app, "roadmapp://deeplink/messagecenter?id=m-42")
        // Signed out, the login is the only screen started: the linked screen is not opened.
        assertEquals(listOf(EmailLoginActivity::class.java.name), started.map { it.component?.className })
    }

    @Test
    fun aCodeLinkOpensTheEmailLoginWithoutSignIn() {
        val started = openDeepLink(app, "roadmapp://verifycode/123456")
        assertEquals(listOf(EmailLoginActivity::class.java.name), started.map { it.component?.className })
        // The path segment after verifycode becomes the "code" extra of the single login intent.
        assertEquals("123456", started.single().getStringExtra("code"))
    }

    @Test
    fun anUnknownLinkOpensNothingBeyondTheTimeline() {
        signedInUser(backend)
        val started = openDeepLink(app, "roadmapp://deeplink/nowhere")
        assertEquals(listOf(TimelineActivity::class.java.name), started.map { it.component?.className })
        // No started intent carries data, so the unknown link is not passed on to any screen.
        assertNull(started.firstOrNull { it.data != null })
    }
}
