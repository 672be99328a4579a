package com.ixsatix.travel.mobileui.timeline

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ixsatix.travel.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowLooper
import testing.FakeAndroidKeyStore
import testing.signedInUser
import travelstub.BackendStub

/** Job 14: the start of a signed-in user opens the timeline, which greets the user. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class TimelineActivityTest {
    private val backend = BackendStub()

    @Before
    fun start() {
        FakeAndroidKeyStore.install()
        System.setProperty("travel.backend.url", backend.start())
    }

    @After
    fun stop() = backend.stop()

    /** Starts the app from its launcher as the signed-in user and returns the texts of the timeline it opens. */
    private fun timelineTexts(): List<String> {
        val app = RuntimeEnvironment.getApplication()
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(app, SplashActivity::class.java)).setup().get()
        ShadowLooper.idleMainLooper()
        val next = shadowOf(splash).nextStartedActivity ?: shadowOf(app).nextStartedActivity
        assertEquals(TimelineActivity::class.java.name, next.component!!.className)
        val timeline = Robolectric.buildActivity(TimelineActivity::class.java, next).setup().get()
        repeat(30) { ShadowLooper.idleMainLooper(); Thread.sleep(100) }
        return texts(timeline.window.decorView)
    }

    private fun texts(v: View): List<String> =
        if (v.visibility != View.VISIBLE) emptyList()
        else listOfNotNull((v as? TextView)?.text?.toString()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } }.orEmpty())

    @Test
    fun withNothingBookedTheTimelineGreetsTheUser() {
        signedInUser(backend)
        val shown = timelineTexts()
        assertTrue(shown.toString(), "Hi Ann Traveller," in shown)
    }
}
