/*
 * Checks that the real Application starts and that the launcher routes by stored state. On a first
 * start the introduction opens. Once the introduction is marked shown, a signed-out user gets the
 * email-code login. With a saved user model, the timeline opens. Each test writes the state
 * through the app's own preference helper or user repository, then launches with launchedScreen.
 */
package com.ixsatix.travel

import android.content.Intent
import android.os.Looper
import app.storage.PreferencesHelperImpl
import com.ixsatix.travel.mobileui.compose.features.login.email.EmailLoginActivity
import com.ixsatix.travel.enterprise.model.UserModel
import com.ixsatix.travel.mobileui.introduction.IntroductionActivity
import com.ixsatix.travel.mobileui.timeline.TimelineActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import travelstub.BackendStub
import testing.startApp

/** Jobs 1 and 2: the real Application and its component start, and the launcher routes by the stored state:
 * introduction first, then the configured login while signed out, then the timeline. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class SplashActivityTest {
    private val backend = BackendStub()

    @Before
    fun start() {
        startApp(backend)
    }

    @After
    fun stop() = backend.stop()

    /**
     * Resolves the launcher activity from the manifest's MAIN/LAUNCHER filter instead of naming
     * the class; single() fails on zero or several matches. It idles the main looper so the posted
     * routing runs. It then returns the class of the next activity started by the splash, or else
     * by the application, or null if neither started one.
     */
    private fun launchedScreen(): String? {
        val app = RuntimeEnvironment.getApplication()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val launcher = app.packageManager.queryIntentActivities(launch, 0).single().activityInfo.name
        val splash = Robolectric.buildActivity(Class.forName(launcher) as Class<SplashActivity>, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return (shadowOf(splash).nextStartedActivity ?: shadowOf(app).nextStartedActivity)?.component?.className
    }

    @Test
    fun firstStartShowsTheIntroduction() {
        assertEquals(IntroductionActivity::class.java.name, launchedScreen())
    }

    @Test
    fun afterTheIntroductionASignedOutUserGetsTheConfiguredLogin() {
        // The flag is written through the same helper class that the app reads it with.
        PreferencesHelperImpl(RuntimeEnvironment.getApplication()).introductionWasShown = true
        // no sign-in provider is switched on in the resources, so the email-code login is the one
        assertEquals(EmailLoginActivity::class.java.name, launchedScreen())
    }

    @Test
    fun aSignedInUserGoesToTheTimeline() {
        val app = RuntimeEnvironment.getApplication() as AppCustomization
        PreferencesHelperImpl(app).introductionWasShown = true
        // The token comes from the stub's sign-in, so the saved session is one the backend
        // accepts.
        val token = backend.signIn("ann@example.com", "m1")
        // blockingAwait makes sure the user model is stored before the launcher reads it.
        app.bridgeBusListener.userLocalRepository.saveUserModel(
            UserModel(UserModel.getLatestVersion(), "u1", "Ann", null, "m1", token, null, "ann@example.com")
        ).blockingAwait()
        assertEquals(TimelineActivity::class.java.name, launchedScreen())
    }
}
