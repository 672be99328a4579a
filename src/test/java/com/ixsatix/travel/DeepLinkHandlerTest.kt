package com.ixsatix.travel

import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.storage.PreferencesHelperImpl
import com.ixsatix.travel.mobileui.compose.features.login.email.EmailLoginActivity
import com.ixsatix.travel.mobileui.messages.MessagesActivity
import com.ixsatix.travel.mobileui.timeline.TimelineActivity
import com.ixsatix.travel.web.TravelPolicyActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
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
        PreferencesHelperImpl(app).introductionWasShown = true
    }

    @After
    fun stop() = backend.stop()

    /** A stored session: the user and the login token that the handler checks. */
    private fun signIn() {
        val token = backend.signIn("ann@example.com", "m1")
        app.bridgeBusListener.userLocalRepository
            .saveUser("u1", "Ann", null, "m1", token, null, "ann@example.com").blockingAwait()
    }

    /** Opens [link] the way the system does and returns the activities the app starts, in order. */
    private fun open(link: String): List<Intent> {
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.packageName)
        val target = app.packageManager.queryIntentActivities(view, 0).single().activityInfo.name
        val handler = Robolectric.buildActivity(Class.forName(target) as Class<DeepLinkHandler>, view.setClassName(app, target)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(handler.isFinishing)
        // nextStartedActivity gives the latest first
        return generateSequence { shadowOf(handler).nextStartedActivity ?: shadowOf(app).nextStartedActivity }.toList().reversed()
    }

    @Test
    fun aSignedInLinkRestartsOnTheTimelineAndOpensItsScreen() {
        signIn()
        val started = open("roadmapp://deeplink/messagecenter?id=m-42")
        assertEquals(listOf(TimelineActivity::class.java.name, MessagesActivity::class.java.name), started.map { it.component?.className })
        assertEquals("m-42", started[1].getStringExtra("id"))
    }

    @Test
    fun theAppParsersLinksOpenThroughTheirFactoryMethod() {
        signIn()
        val screen = open("roadmapp://deeplink/travelpolicy?anchor=hotels").last()
        assertEquals(TravelPolicyActivity::class.java.name, screen.component?.className)
        assertEquals("hotels", screen.getStringExtra("anchor"))
    }

    @Test
    fun aSignedOutUserGetsTheLoginAndNoScreen() {
        val started = open("roadmapp://deeplink/messagecenter?id=m-42")
        assertEquals(listOf(EmailLoginActivity::class.java.name), started.map { it.component?.className })
    }

    @Test
    fun aCodeLinkOpensTheEmailLoginWithoutSignIn() {
        val started = open("roadmapp://verifycode/123456")
        assertEquals(listOf(EmailLoginActivity::class.java.name), started.map { it.component?.className })
        assertEquals("123456", started.single().getStringExtra("code"))
    }

    @Test
    fun anUnknownLinkOpensNothingBeyondTheTimeline() {
        signIn()
        val started = open("roadmapp://deeplink/nowhere")
        assertEquals(listOf(TimelineActivity::class.java.name), started.map { it.component?.className })
        assertNull(started.firstOrNull { it.data != null })
    }
}
