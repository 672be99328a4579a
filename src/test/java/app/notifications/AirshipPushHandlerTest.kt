package app.notifications

import android.os.Bundle
import com.google.gson.JsonObject
import com.ixsatix.travel.SplashActivity
import com.urbanairship.UAirship
import com.urbanairship.push.NotificationInfo
import com.urbanairship.push.PushMessage
import com.ixsatix.travel.enterprise.repository.messages.MessagesRepository
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.fromAppGraph
import testing.runQueuedWork
import testing.startSignedIn
import testing.waitFor
import travelstub.BackendStub
import java.util.concurrent.TimeUnit

/** Job 69: opening a push notification marks its message read in the inbox and on the backend, and opens the app. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class AirshipPushHandlerTest {
    private val backend = BackendStub()

    @After
    fun stop() {
        backend.stop()
        RxJavaPlugins.reset()
    }

    @Test
    fun openingAPushMarksItsMessageReadAndOpensTheApp() {
        val clock = TestScheduler()
        val app = startSignedIn(backend, clock)
        val user = backend.users.values.single()
        val id = backend.postMessage(user, JsonObject().apply {
            addProperty("messageTitle", "Gate change"); addProperty("messageBody", "Now gate B12"); addProperty("messageType", "info")
            addProperty("notificationId", "push-7"); addProperty("notificationReference", "push-7")
        })
        clock.advanceTimeBy(5, TimeUnit.SECONDS) // the app's message refresh stores it, unread
        val inbox = fromAppGraph<MessagesRepository>("provideMessagesRepository\$travelProvider")
        fun storedRead() = inbox.getById(id).subscribeOn(Schedulers.io()).blockingGet().read
        waitFor("message stored") { runCatching { storedRead() }.getOrNull() == false }
        shadowOf(app).clearNextStartedActivities()
        // the push SDK reports the user's tap on the notification to the listener that the app registered
        val push = PushMessage(Bundle().apply { putString("com.urbanairship.push.ALERT", "Gate change"); putString("notificationId", "push-7") })
        UAirship.shared().pushManager.notificationListener.onNotificationOpened(NotificationInfo(push, 1))

        assertEquals(SplashActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        waitFor("message read in the inbox") { storedRead() }
        runQueuedWork(app)
        waitFor("message read on the backend") { user.messages.getValue(id).get("read").asBoolean }
        assertTrue(backend.received.any { it.method == "PUT" && it.path == "1/messages/readpushnotification/push-7" })
    }
}
