package com.ixsatix.travel.mobileui.compose.features.login.okta

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.ixsatix.travel.SplashActivity
import com.okta.oidc.OktaAuthenticationActivity
import com.okta.oidc.OktaRedirectActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import testing.acceptEula
import testing.routeSdkConnections
import testing.startApp
import testing.tap
import testing.settleSteps
import travelstub.BackendStub
import travelstub.IDENTITY_PROVIDER
import travelstub.signInAtIdentityProvider
import java.time.Duration

/*
 * The OIDC login's sign-in, shared by its tests (one per test class: the SDK keeps its result handler
 * for the process, and a process has one Application).
 */

/**
 * Opens the login as the launcher does, accepts the EULA, taps "Sign in" and plays the browser step:
 * [email] signs in on the provider's page ([meanwhile] happens at the provider before the browser
 * comes back), the provider redirects to the app's callback, which the system hands to the activity
 * registered for it, and that one back to the SDK's screen.
 */
internal fun signInAtProvider(backend: BackendStub, email: String, meanwhile: () -> Unit = {}): Activity {
    ShadowChoreographer.setPaused(true)
    ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
    val app = startApp(backend)
    routeSdkConnections(backend, IDENTITY_PROVIDER)
    Robolectric.buildActivity(SplashActivity::class.java).setup() // the app's start gives the device its id
    settle()
    shadowOf(app).clearNextStartedActivities()
    // AppStartNavigator: the launcher's intent, its class set to this login
    val activity = Robolectric.buildActivity(OktaLoginActivity::class.java,
        Intent(Intent.ACTION_MAIN).setClass(app, OktaLoginActivity::class.java)).setup().get()
    settle()
    acceptEula(activity)
    tap(activity, "Sign in")

    // the SDK opens the provider's page through its authentication screen
    settle { shadowOf(activity).peekNextStartedActivityForResult()?.intent?.component?.className == OktaAuthenticationActivity::class.java.name }
    val forResult = shadowOf(activity).nextStartedActivityForResult.intent
    val page = forResult.getParcelableExtra<Uri>("com.okta.auth.AUTH_URI")!!
    assertEquals("https://$IDENTITY_PROVIDER/oauth2/default/v1/authorize", page.toString().substringBefore('?'))

    val redirect = Intent(Intent.ACTION_VIEW, Uri.parse(backend.signInAtIdentityProvider(page.toString(), email)))
        .addCategory(Intent.CATEGORY_BROWSABLE)
    meanwhile()
    assertEquals(OktaRedirectActivity::class.java.name,
        app.packageManager.queryIntentActivities(redirect, 0).single().activityInfo.name)
    val redirected = shadowOf(Robolectric.buildActivity(OktaRedirectActivity::class.java, redirect).create().get()).nextStartedActivity
    val auth = Robolectric.buildActivity(OktaAuthenticationActivity::class.java, forResult).create()
    auth.newIntent(redirected)
    shadowOf(activity).receiveResult(forResult, shadowOf(auth.get()).resultCode, shadowOf(auth.get()).resultIntent)
    return activity
}

/** Runs the main looper while the SDK and the app work on their own threads: 80 steps, or until [done] (a minute at most). */
internal fun settle(done: (() -> Boolean)? = null) = settleSteps(80, done = done)
