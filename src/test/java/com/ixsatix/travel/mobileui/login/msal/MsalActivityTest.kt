package com.ixsatix.travel.mobileui.login.msal

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.storage.PreferencesHelperImpl
import com.emburse.allianz.travel.R
import com.google.gson.JsonParser
import com.ixsatix.travel.SplashActivity
import com.ixsatix.travel.mobileui.timeline.TimelineActivity
import com.microsoft.identity.common.internal.providers.oauth2.AuthorizationActivity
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
import testing.routeSdkConnections
import testing.signInOnDirectoryPage
import testing.startApp
import testing.settleSteps
import travelstub.BackendStub
import travelstub.DIRECTORY
import travelstub.directoryAccountOf

/**
 * Job 11: the older MSAL screen creates the SDK's single-account application when it opens and, online,
 * signs in at the configured authority: the SDK opens the directory's page in its web view (the user signs
 * in there and the page redirects to the app's msauth:// redirect) and redeems the code; the app trades
 * the directory's token with the backend, keeps the session and opens the timeline. Offline it asks the
 * user to check the connection instead.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class MsalActivityTest {
    private val backend = BackendStub()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun onlineTheDirectorysSignInOpensTheTimeline() {
        val app = startApp(backend)
        routeSdkConnections(backend, DIRECTORY)
        Robolectric.buildActivity(SplashActivity::class.java).setup() // the app's start gives the device its id
        settle()
        val screen = Robolectric.buildActivity(MsalActivity::class.java, Intent().setClass(app, MsalActivity::class.java)).setup().get()
        settle { shadowOf(screen).peekNextStartedActivity()?.component?.className == AuthorizationActivity::class.java.name }
        val page = signInOnDirectoryPage(backend, shadowOf(screen).nextStartedActivity, "ann@example.com")

        var timeline: Intent? = null
        settle { timeline = timeline ?: generateSequence { shadowOf(screen).nextStartedActivity }.firstOrNull { it.component?.className == TimelineActivity::class.java.name }; timeline != null }
        assertEquals(TimelineActivity::class.java.name, timeline?.component?.className)
        assertEquals(app.getString(R.string.authenticationMSALAuthority) + "/oAuth2/v2.0/authorize", page.toString().substringBefore('?'))
        assertEquals("https://graph.windows.net/.default", page.getQueryParameter("scope")!!.split(' ').first())
        val sent = JsonParser.parseString(backend.received.single { it.path.endsWith("ExternalAuthentication") }.body).asJsonObject
        assertEquals("Microsoft", sent.get("Type").asString)
        assertEquals("ann@example.com", backend.directoryAccountOf(sent.get("AccessToken").asString))
        assertTrue(!PreferencesHelperImpl(app).roadmapAccessToken.isNullOrEmpty())
    }

    @Test
    fun offlineTheUserIsAskedToCheckTheConnection() {
        val app = startApp(backend)
        routeSdkConnections(backend, DIRECTORY)
        val network = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val online = network.activeNetworkInfo
        shadowOf(network).setActiveNetworkInfo(null)
        val screen = open(app)
        assertEquals(app.getString(R.string.PleaseCheckYourInternetOrRetry), dialogTexts(screen)[1])
        assertTrue(backend.received.none { it.path.endsWith("ExternalAuthentication") })

        // with the network back, the dialog's OK signs in again: the SDK opens the directory's page, and the user signs in there
        shadowOf(network).setActiveNetworkInfo(online)
        screen.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last().dialog!!.findViewById<View>(R.id.leftButton).performClick()
        var signIn: Intent? = null
        settle { signIn = signIn ?: generateSequence { shadowOf(screen).nextStartedActivity }.firstOrNull { it.component?.className == AuthorizationActivity::class.java.name }; signIn != null }
        assertEquals(AuthorizationActivity::class.java.name, signIn?.component?.className)
        signInOnDirectoryPage(backend, signIn!!, "ann@example.com")
        settle { backend.received.any { it.path.endsWith("ExternalAuthentication") } }
        assertTrue(backend.received.any { it.path.endsWith("ExternalAuthentication") })
    }

    private fun open(app: android.app.Application): MsalActivity {
        Robolectric.buildActivity(SplashActivity::class.java).setup() // the app's start gives the device its id
        settle()
        val screen = Robolectric.buildActivity(MsalActivity::class.java, Intent().setClass(app, MsalActivity::class.java)).setup().get()
        settle { dialogTexts(screen).isNotEmpty() }
        return screen
    }

    /** The texts of the message dialog that the screen shows. */
    private fun dialogTexts(screen: MsalActivity): List<String> {
        fun texts(v: View): List<String> = if (v.visibility != View.VISIBLE) emptyList() else
            listOfNotNull((v as? TextView)?.text?.toString()) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList())
        val dialog = screen.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
            .lastOrNull { it.javaClass.simpleName == "MessageDialogFragment" }
        return dialog?.dialog?.window?.decorView?.let { texts(it) } ?: emptyList()
    }

    private fun settle(done: (() -> Boolean)? = null) = settleSteps(80, done = done)
}
