/*
 * Drives MessageDetailActivity under Robolectric against a BackendStub. Each test signs in with a
 * TestScheduler as the clock, posts messages to the stub, and advances the clock so the app's
 * message refresh stores them. It then opens the detail screen with a "messageId" extra, as a list
 * row does. Checks that depend on asynchronous work poll with waitFor. Polls that read the stub's
 * state also call runQueuedWork, so queued updates are pushed to the backend before each read.
 */
package com.ixsatix.travel.mobileui.messages

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.emburse.allianz.travel.R
import com.google.gson.JsonObject
import com.ixsatix.travel.mobileui.web.WebActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import testing.runQueuedWork
import testing.startSignedIn
import testing.waitFor
import travelstub.BackendStub

/** Job 44: one message with its texts and actions; opening it marks it read on the backend, its toolbar marks it unread, its delete action removes it. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class MessageDetailActivityTest {
    /**
     * JUnit creates a new test instance for each test method, so every test gets its own stub,
     * users and messages.
     */
    private val backend = BackendStub()
    /**
     * Passed to startSignedIn as the clock. Work timed on it runs only when a test advances it, as
     * the five-second steps below do.
     */
    private val clock = TestScheduler()

    @After
    fun stop() {
        // @After runs after failing tests too, so a failed assertion does not leave the stub
        // running or RxJava scheduler hooks installed for the next test.
        backend.stop()
        RxJavaPlugins.reset()
    }

    @Test
    fun openedMessageIsShownMarkedReadAndCanBeDeleted() {
        val app = startSignedIn(backend, clock)
        // single() fails the test unless sign-in created exactly one user. Every later read of
        // user.messages relies on that.
        val user = backend.users.values.single()
        val id = backend.postMessage(user, JsonObject().apply {
            addProperty("messageTitle", "Gate change"); addProperty("messageBody", "Your flight now leaves from gate B12.")
            addProperty("supplier", "Sky Air"); addProperty("messageType", "info")
            add("deeplinkButton", JsonObject().apply { addProperty("title", "Check in"); addProperty("websiteUrl", "https://checkin.example/b12") })
        })
        clock.advanceTimeBy(5, TimeUnit.SECONDS) // the app's message refresh stores it
        // The last-updated timestamp stays null until a refresh has finished. A non-null value
        // therefore means the posted message is in local storage before the screen looks it up.
        waitFor("message stored") { app.messageRefresher.messagesUseCase.preferencesHelper.messagesLastUpdatedTimestamp != null }

        // opened as the message centre opens a row
        val detail = Robolectric.buildActivity(MessageDetailActivity::class.java,
            Intent(app, MessageDetailActivity::class.java).putExtra("messageId", id)).setup().get()
        // The fields are filled asynchronously after setup. The title is polled, and once it is
        // shown the other texts are asserted directly.
        waitFor("message shown") { detail.binding().titleTextView.text.toString() == "Gate change" }
        assertEquals("Your flight now leaves from gate B12.", detail.binding().bodyTextView.text.toString())
        assertEquals("Sky Air", detail.binding().supplierTextView.text.toString())
        // The deeplinkButton's title becomes the primary action's label.
        assertEquals("Check in", detail.binding().primaryActionText.text.toString())
        // opening marked it read: the toolbar offers "unread", and the backend has it read
        assertEquals(detail.getString(R.string.Unread), detail.baseBinding.contentLayout.rightButton.contentDescription)
        // The read flag goes out as queued work. Each retry of the poll runs the queue again until
        // the stub's stored message has read set to true.
        waitFor("read on the backend") { runQueuedWork(app); user.messages.getValue(id).get("read").asBoolean }
        detail.baseBinding.contentLayout.rightButton.performClick() // mark it unread again
        // The description flips back to Read, so the one toolbar button toggles between the two
        // states.
        waitFor("read offered") { detail.baseBinding.contentLayout.rightButton.contentDescription == detail.getString(R.string.Read) }
        waitFor("unread on the backend") { runQueuedWork(app); !user.messages.getValue(id).get("read").asBoolean }

        // A deeplinkButton with a websiteUrl opens WebActivity, carrying the link in its "url"
        // extra.
        detail.binding().primaryAction.performClick()
        val web = shadowOf(app).nextStartedActivity
        assertEquals(WebActivity::class.java.name, web.component?.className)
        assertEquals("https://checkin.example/b12", web.getStringExtra("url"))

        // rightButton2 is the delete action. It opens a confirmation dialog, and the positive
        // button confirms it.
        detail.baseBinding.contentLayout.rightButton2.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Closing the screen and the backend delete are awaited separately. The delete only
        // reaches the stub once runQueuedWork sends it.
        waitFor("screen closed") { detail.isFinishing }
        waitFor("deleted on the backend") { runQueuedWork(app); user.messages.isEmpty() }
    }

    @Test
    fun aDeepLinkActionIsOfferedOnlyWhenItsTargetCanOpen() {
        val app = startSignedIn(backend, clock)
        // A local helper, so both messages share body and type and differ only in title and
        // deeplinkUrl.
        fun post(title: String, link: String) = backend.postMessage(backend.users.values.single(), JsonObject().apply {
            addProperty("messageTitle", title); addProperty("messageBody", "Tap below."); addProperty("messageType", "info")
            add("deeplinkButton", JsonObject().apply { addProperty("title", "Open"); addProperty("deeplinkUrl", link) })
        })
        val footprint = post("Your footprint", "roadmapp://deeplink/carbonfootprint")
        // The query names a reviewId and a tripItemId for which the signed-in user has no trip
        // item.
        val review = post("Rate your stay", "roadmapp://deeplink/review?reviewId=r1&tripItemId=unknown-stay")
        clock.advanceTimeBy(5, TimeUnit.SECONDS)
        waitFor("messages stored") { app.messageRefresher.messagesUseCase.preferencesHelper.messagesLastUpdatedTimestamp != null }
        // Opens a detail screen for one id and waits until any title is shown. Each message has
        // its own title, so a non-empty title means that message has loaded.
        fun open(id: String) = Robolectric.buildActivity(MessageDetailActivity::class.java,
            Intent(app, MessageDetailActivity::class.java).putExtra("messageId", id)).setup().get()
            .also { waitFor("message shown") { it.binding().titleTextView.text.isNotEmpty() } }

        val open = open(footprint)
        // Visibility is polled because the action appears only after its target has been checked.
        waitFor("action offered") { open.binding().primaryAction.visibility == View.VISIBLE }
        assertEquals("Open", open.binding().primaryActionText.text.toString())
        // a review of a stay the traveller does not have can't open: no button
        val denied = open(review)
        Thread.sleep(300); ShadowLooper.idleMainLooper() // the permission check answers
        // The real sleep gives the check's answer time to arrive off the test thread. Idling the
        // main looper then applies it to the view before the visibility is read.
        assertEquals(View.GONE, denied.binding().primaryAction.visibility)
    }

    @Test
    fun aMessageThatIsNotStoredClosesTheScreen() {
        val app = startSignedIn(backend, clock)
        val detail = Robolectric.buildActivity(MessageDetailActivity::class.java,
            Intent(app, MessageDetailActivity::class.java).putExtra("messageId", "deleted-elsewhere")).setup().get()
        // Nothing was posted and the clock was not advanced, so the id is absent from storage. The
        // screen finishes itself rather than staying open.
        waitFor("screen closed") { detail.isFinishing }
    }
}
