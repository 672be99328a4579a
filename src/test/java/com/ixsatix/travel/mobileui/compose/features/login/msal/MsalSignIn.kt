package com.ixsatix.travel.mobileui.compose.features.login.msal

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.ixsatix.travel.SplashActivity
import com.microsoft.identity.common.internal.providers.oauth2.AuthorizationActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import testing.acceptEula
import testing.routeSdkConnections
import testing.signInOnDirectoryPage
import testing.startApp
import testing.tap
import testing.settleSteps
import travelstub.BackendStub
import travelstub.DIRECTORY
import java.time.Duration

/*
 * The compose MSAL login's sign-in, shared by its tests (one per test class: the SDK keeps its
 * application and command dispatcher for the process, and a process has one Application).
 */

/**
 * Opens the login as the launcher does, accepts the EULA, taps "Sign in" and plays the browser step on the
 * SDK's sign-in page ([meanwhile] happens at the directory before the page comes back). Returns the login
 * screen and the address of the page the SDK opened.
 */
internal fun signInAtDirectory(backend: BackendStub, email: String, meanwhile: () -> Unit = {}): Pair<Activity, Uri> {
    ShadowChoreographer.setPaused(true)
    ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
    val app = startApp(backend)
    routeSdkConnections(backend, DIRECTORY)
    Robolectric.buildActivity(SplashActivity::class.java).setup() // the app's start gives the device its id
    settle()
    shadowOf(app).clearNextStartedActivities()
    // AppStartNavigator: the launcher's intent, its class set to this login
    val login = Robolectric.buildActivity(IxteLinActivity::class.java,
        Intent(Intent.ACTION_MAIN).setClass(app, IxteLinActivity::class.java)).setup().get()
    settle()
    acceptEula(login)
    tap(login, "Sign in")
    // the SDK finds the authority (instance discovery) and opens its sign-in screen
    settle { shadowOf(login).peekNextStartedActivity()?.component?.className == AuthorizationActivity::class.java.name }
    val start = shadowOf(login).nextStartedActivity
    meanwhile()
    return login to signInOnDirectoryPage(backend, start, email)
}

/** Runs the main looper while the SDK and the app work on their own threads: 80 steps, or until [done] (a minute at most). */
internal fun settle(done: (() -> Boolean)? = null) = settleSteps(80, done = done)
