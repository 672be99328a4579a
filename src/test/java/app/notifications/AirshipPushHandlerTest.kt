/*
 * Calls the push SDK's listeners that the app registered and follows which activities start. The
 * started helper drains Robolectric's record of started intents, so each call both reads and
 * clears that record; tests call it once first to drop what start-up launched. The deep-link test
 * builds the splash screen from the captured intent, expects it to finish without starting
 * anything, then runs the link handler and expects the policy screen. The plain push goes through
 * the splash to the timeline. The last test follows a stored message until it is read both locally
 * and on the stub.
 */
package app.notifications

import android.content.Intent
import android.os.Bundle
import app.storage.PreferencesHelperImpl
import com.google.gson.JsonObject
import com.ixsatix.travel.DeepLinkHandler
import com.ixsatix.travel.SplashActivity
import com.ixsatix.travel.enterprise.repository.messages.MessagesRepository
import com.ixsatix.travel.mobileui.timeline.TimelineActivity
import com.ixsatix.travel.web.TravelPolicyActivity
import com.urbanairship.UAirship
import com.urbanairship.push.NotificationInfo
import com.urbanairship.push.PushMessage
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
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
import testing.fromAppGraph
import testing.runQueuedWork
import testing.settle
import testing.startSignedIn
import testing.waitFor
import travelstub.BackendStub
import java.util.concurrent.TimeUnit

/**
 * Job 69: opening a push marks its message read in the inbox and on the backend, and opens the app.
 * Job 79: a traveller taps a push that carries a deep link. The app starts through its splash screen, which
 * leaves navigation to the link, and the link (handed to the app by Airship's deep-link action) opens its screen.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class AirshipPushHandlerTest {
    private val backend = BackendStub()

    @After
    fun stop() {
        backend.stop()
        RxJavaPlugins.reset()
    }

    /** The activities started since the last call, in order. */
    private fun started(): List<Intent> {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // nextStartedActivity removes one recorded intent per call and returns null once none are
        // left, which ends the sequence; the result is reversed to give the order the doc states.
        return generateSequence { shadowOf(app).nextStartedActivity }.toList().reversed()
    }

    @Test
    fun aPushWithADeepLinkOpensTheLinksScreenWithoutTheSplashRouting() {
        val app = startSignedIn(backend, TestScheduler())
        // Drops the activities started by start-up, so later calls see only those caused by the
        // push.
        started()
        val link = "roadmapp://deeplink/travelpolicy?anchor=hotels"
        val push = PushMessage(Bundle().apply {
            putString("notificationId", "n-7")
            // The value under "^d" in the actions JSON is the same link that is later passed to
            // onDeepLink.
            putString("com.urbanairship.actions", """{"^d":"$link"}""")
        })

        // the SDK's part when the notification is tapped: the listeners the app registered on take-off
        val airship = UAirship.shared()
        // The listener must report the open as handled by returning true.
        assertTrue(airship.pushManager.notificationListener.onNotificationOpened(NotificationInfo(push, 1)))
        // Calls the registered deep-link listener directly, as the SDK does when it runs the
        // link's action.
        airship.deepLinkListener.onDeepLink(link)
        // Destructuring needs at least two intents, the splash from the tap and then the link
        // handler; any further intents are ignored.
        val (splash, view) = started()
        assertEquals(SplashActivity::class.java.name, splash.component?.className)
        assertEquals(DeepLinkHandler::class.java.name, view.component?.className)

        val splashScreen = Robolectric.buildActivity(SplashActivity::class.java, splash).setup().get()
        waitFor("the splash screen to finish") { splashScreen.isFinishing }
        // The finished splash screen started nothing, so navigation is left to the link; a splash
        // that routed elsewhere would show up in this list.
        assertEquals(emptyList<Intent>(), started())

        // The handler gets the captured intent, and settle lets its queued navigation run.
        Robolectric.buildActivity(DeepLinkHandler::class.java, view).setup()
        settle()
        val screen = started().last()
        assertEquals(TravelPolicyActivity::class.java.name, screen.component?.className)
        // The link's query parameter anchor=hotels must arrive as the string extra "anchor".
        assertEquals("hotels", screen.getStringExtra("anchor"))
    }

    @Test
    fun aPushWithoutALinkOpensTheAppWhereTheSplashRoutes() {
        // The preferences helper is built on the Application that startSignedIn returns; with
        // introductionWasShown set, the splash is expected to route to the timeline.
        PreferencesHelperImpl(startSignedIn(backend, TestScheduler())).introductionWasShown = true
        started()
        val push = PushMessage(Bundle().apply { putString("notificationId", "n-8") })

        assertTrue(UAirship.shared().pushManager.notificationListener.onNotificationOpened(NotificationInfo(push, 2)))
        // single() fails unless opening the push started exactly one activity.
        val splash = started().single()
        val splashScreen = Robolectric.buildActivity(SplashActivity::class.java, splash).setup().get()
        waitFor("the splash screen to finish") { splashScreen.isFinishing }
        // The splash's routing starts the timeline and nothing else.
        assertEquals(listOf(TimelineActivity::class.java.name), started().map { it.component?.className })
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
        // Reads the stored message's read flag on the io scheduler and blocks; callers wrap it in
        // runCatching because the lookup can fail before the message is stored.
        fun storedRead() = inbox.getById(id).subscribeOn(Schedulers.io()).blockingGet().read
        // Waits for the stored, unread state first, so a read flag seen later can only come from
        // opening the push.
        waitFor("message stored") { runCatching { storedRead() }.getOrNull() == false }
        // Clears the started-activity record so the next intent read belongs to the push.
        shadowOf(app).clearNextStartedActivities()
        // the push SDK reports the user's tap on the notification to the listener that the app registered
        val push = PushMessage(Bundle().apply { putString("com.urbanairship.push.ALERT", "Gate change"); putString("notificationId", "push-7") })
        // The push's notificationId "push-7" matches the notificationId on the posted message,
        // which links the tap to that message.
        UAirship.shared().pushManager.notificationListener.onNotificationOpened(NotificationInfo(push, 1))

        assertEquals(SplashActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        waitFor("message read in the inbox") { runCatching { storedRead() }.getOrDefault(false) }
        // runQueuedWork runs the app's pending background work on each poll, until the stub's copy
        // of the message has read set to true.
        waitFor("message read on the backend") { runQueuedWork(app); user.messages.getValue(id).get("read").asBoolean }
        // The backend call is a PUT to readpushnotification with the notification id as the last
        // path segment.
        assertTrue(backend.received.any { it.method == "PUT" && it.path == "1/messages/readpushnotification/push-7" })
    }
}
