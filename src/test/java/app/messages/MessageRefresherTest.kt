package app.messages

import android.content.ComponentCallbacks2
import android.content.Intent
import com.google.gson.JsonObject
import com.ixsatix.travel.SplashActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.startSignedIn
import testing.waitFor
import travelstub.BackendStub

/** Job 78: the Application's message refresh, about 5 s after start and then every 5 minutes while in the foreground. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class MessageRefresherTest {
    private val backend = BackendStub()
    private val clock = TestScheduler()

    @After
    fun stop() {
        backend.stop()
        RxJavaPlugins.reset()
    }

    /** The message fetches the backend received, as their query (null for a full fetch). */
    private fun fetches() = backend.received.filter { it.method == "GET" && it.host == "messagecenter.travelapi.example" }.map { it.query }

    @Test
    fun messagesAreFetchedAfterStartThenEveryFiveMinutesInTheForeground() {
        val app = startSignedIn(backend, clock)
        backend.postMessage(backend.users.values.single(), JsonObject().apply { addProperty("messageTitle", "Gate change") })
        assertEquals(emptyList<String?>(), fetches())

        clock.advanceTimeBy(5, TimeUnit.SECONDS)
        waitFor("first refresh") { fetches().size == 1 }
        assertEquals(listOf<String?>(null), fetches())
        // the fetched messages were stored: the next refresh asks only for what changed since then
        waitFor("stored update time") { app.messageRefresher.messagesUseCase.preferencesHelper.messagesLastUpdatedTimestamp != null }

        clock.advanceTimeBy(5, TimeUnit.MINUTES)
        waitFor("second refresh") { fetches().size == 2 }
        assertTrue(fetches().toString(), fetches()[1]!!.startsWith("FromDateTimeUtc="))

        // the app goes to the background: ticks pass without a fetch
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN)
        clock.advanceTimeBy(10, TimeUnit.MINUTES)
        Thread.sleep(300)
        assertEquals(2, fetches().size)

        // back in the foreground (a screen resumes; the launcher's screen fetches all messages itself): the next tick fetches what changed again
        Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN).setClass(app, SplashActivity::class.java)).setup()
        clock.advanceTimeBy(5, TimeUnit.MINUTES)
        waitFor("refresh in the foreground") { fetches().count { it != null } == 2 }
    }
}
