package com.ixsatix.travel.mobileui.login.saml

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.storage.PreferencesHelperImpl
import com.emburse.allianz.travel.R
import com.ixsatix.travel.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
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
 * Job 13, its start: the SAML screen as the launcher opens it explains the sign-in, and its button
 * opens the merchant's login page in the browser for this device (the completion link is the
 * sign-in of testing/SignedInApp.kt).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class SamlActivityTest {
    private val backend = BackendStub()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun theLoginButtonOpensTheMerchantsLoginPageForThisDevice() {
        val app = startApp(backend)
        Robolectric.buildActivity(SplashActivity::class.java).setup() // the app's start gives the device its id
        settle()
        val deviceId = PreferencesHelperImpl(app).deviceID
        val saml = Robolectric.buildActivity(SamlActivity::class.java,
            Intent(Intent.ACTION_MAIN).setClass(app, SamlActivity::class.java)).setup().get()
        settle()
        assertEquals("Sign in with your Travel Hub account to access your trips.",
            saml.findViewById<TextView>(R.id.descriptionTextView).text.toString())

        saml.findViewById<View>(R.id.loginButton).performClick()
        val browser = shadowOf(saml).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://sp.travelapi.example/login/travelhub/$deviceId", browser.dataString)
    }
}
