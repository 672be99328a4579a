package com.ixsatix.travel.login.eula

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.compose.features.login.email.EmailLoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.settle
import testing.startApp
import travelstub.BackendStub

/**
 * Job 7: the EULA screen that the launcher puts before an SSO login (eulaEnabled). Tapping the
 * agreement text opens the full EULA, which shows the EULA page with its checkbox; ticking it
 * comes back to the accept screen ticked, and "next" opens the login.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class EulaDetailActivityTest {
    private val backend = BackendStub()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun theFullEulaIsReadAndAcceptedFromTheAcceptScreen() {
        val app = startApp(backend)
        // AppStartNavigator: the launcher's intent, its class set to the EULA screen
        val accept = Robolectric.buildActivity(EulaActivity::class.java,
            Intent(Intent.ACTION_MAIN).setClass(app, EulaActivity::class.java)).setup().get()
        settle()
        val next = accept.findViewById<View>(R.id.login_accept_next)
        assertFalse(next.isEnabled)
        assertEquals("I have read and accept the Travel User Agreement.",
            accept.findViewById<TextView>(R.id.login_accept_text).text.toString())

        accept.findViewById<View>(R.id.login_accept_text).performClick()
        val forResult = shadowOf(accept).nextStartedActivityForResult
        assertEquals(EulaDetailActivity::class.java.name, forResult.intent.component?.className)

        val detail = Robolectric.buildActivity(EulaDetailActivity::class.java, forResult.intent).setup().get()
        settle()
        assertEquals("End User Agreement", detail.findViewById<Toolbar>(R.id.toolbar).findViewById<TextView>(R.id.textView).text.toString())
        assertEquals("https://www.travelhub.example/eula.html",
            shadowOf(detail.findViewById<WebView>(R.id.login_detail_webview)).lastLoadedUrl)
        val box = detail.findViewById<CheckBox>(R.id.login_detail_checkbox)
        assertEquals(View.VISIBLE, box.visibility)
        box.performClick()
        assertTrue(detail.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(detail).resultCode)

        shadowOf(accept).receiveResult(forResult.intent, Activity.RESULT_OK, null)
        assertTrue(accept.findViewById<CheckBox>(R.id.login_accept_checkbox).isChecked)
        assertTrue(next.isEnabled)
        next.performClick()
        // no SSO flag is set in this build: the accepted EULA leads to the email login
        assertEquals(EmailLoginActivity::class.java.name, shadowOf(accept).nextStartedActivity.component?.className)
    }
}
