package com.ixsatix.travel.mobileui.login.msal

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.emburse.allianz.travel.R
import com.ixsatix.travel.SplashActivity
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
import testing.routeSdkConnections
import testing.startApp
import travelstub.BackendStub
import java.util.concurrent.TimeUnit

/**
 * Job 11, the app's part up to the directory service: the older MSAL screen creates the SDK's
 * single-account application when it opens and, online, starts the interactive sign-in at the configured
 * authority (the directory service can't be reached from a test, so it fails there and the screen says
 * so); offline it asks the user to check the connection instead. Nothing goes to the backend.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class MsalActivityTest {
    private val backend = BackendStub()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun onlineTheSignInGoesToTheConfiguredAuthority() {
        val app = startApp(backend)
        val asked = routeSdkConnections(backend)
        val screen = open(app)
        assertEquals(app.getString(R.string.authenticationMSALAuthority) + "/discovery/instance",
            asked.single().toString().substringBefore('?'))
        assertEquals(listOf("Oops!", "Single sign-on failed. Please try again.", "OK"), dialogTexts(screen))
        assertTrue(backend.received.none { it.path.endsWith("ExternalAuthentication") })
    }

    @Test
    fun offlineTheUserIsAskedToCheckTheConnection() {
        val app = startApp(backend)
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        val screen = open(app)
        assertEquals(app.getString(R.string.PleaseCheckYourInternetOrRetry), dialogTexts(screen)[1])
        assertTrue(backend.received.none { it.path.endsWith("ExternalAuthentication") })
    }

    private fun open(app: android.app.Application): MsalActivity {
        Robolectric.buildActivity(SplashActivity::class.java).setup() // the app's start gives the device its id
        settle { false }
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

    private fun settle(done: () -> Boolean) {
        repeat(80) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            if (done()) return
            Thread.sleep(50)
        }
    }
}
