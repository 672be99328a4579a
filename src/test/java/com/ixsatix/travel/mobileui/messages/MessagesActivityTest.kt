/*
 * Exercises MessagesActivity, the message list, against a BackendStub with a TestScheduler clock.
 * Before each test, two messages are posted with visibility times one and two hours in the past.
 * The clock is then advanced so the app's refresh stores them, and the list is opened and awaited
 * until both rows exist. Tests reach rows through rows(), which keys the recycler's child views by
 * title, and read the backend through backendRead(). Polls on backend state call runQueuedWork so
 * queued updates get sent. The controller is a lateinit var so a test can swap in a new list, and
 * inbox then follows it.
 */
package com.ixsatix.travel.mobileui.messages

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.emburse.allianz.travel.R
import com.google.gson.JsonObject
import com.ixsatix.travel.mobileui.bottomBar.BottomBar
import com.ixsatix.travel.mobileui.bottomBar.BottomBarItem
import com.ixsatix.travel.mobileui.menu.MenuActivity
import com.ixsatix.travel.mobileui.views.SwipeRevealLayout
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import testing.pullToRefresh
import testing.runQueuedWork
import testing.startSignedIn
import testing.touch
import testing.waitFor
import travelstub.BackendStub

/** Job 43: the message centre lists the backend's messages; a row is marked read by its swipe action; the selected messages are deleted; a tapped row opens its message; pull to refresh fetches new ones; the swipe actions still work after a message was opened and left; a tap on a revealed button does only its action; the bottom bar shows with its Messages tab selected. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class MessagesActivityTest {
    /**
     * A new stub per test instance, so messages changed or deleted by one test never reach the
     * next.
     */
    private val backend = BackendStub()
    private val clock = TestScheduler()
    /**
     * Reassigned in afterAnOpenedMessageTheSwipeActionsStillWork to open a second list over the
     * same store.
     */
    private lateinit var screen: ActivityController<MessagesActivity>
    /**
     * A getter, not a stored value, so each access reads the current controller's activity.
     */
    private val inbox get() = screen.get()

    @Before
    fun openInbox() {
        val app = startSignedIn(backend, clock)
        val user = backend.users.values.single()
        // The hours are subtracted from the current UTC time. Gate change gets the older
        // visibility time, so with newest first Hotel offer is listed on top.
        listOf("Gate change" to 2L, "Hotel offer" to 1L).forEach { (title, hoursAgo) ->
            backend.postMessage(user, JsonObject().apply {
                addProperty("messageTitle", title); addProperty("messageBody", "About $title"); addProperty("messageType", "info")
                // The pattern gives second precision and an offset without a colon, for example a
                // time ending in 10:00:00+0000 when posted two hours before noon UTC.
                addProperty("visibleFromDateTimeUtc", DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ").format(OffsetDateTime.now(ZoneOffset.UTC).minusHours(hoursAgo)))
            })
        }
        clock.advanceTimeBy(5, TimeUnit.SECONDS) // the app's message refresh stores them
        waitFor("messages stored") { app.messageRefresher.messagesUseCase.preferencesHelper.messagesLastUpdatedTimestamp != null }
        // opened as the bottom bar opens it
        screen = Robolectric.buildActivity(MessagesActivity::class.java, Intent().setClass(app, MessagesActivity::class.java)).setup()
        // Rows are bound asynchronously. Two children means both stored messages have been laid
        // out.
        waitFor("rows") { rows().size == 2 }
    }

    @After
    fun stop() {
        backend.stop()
        RxJavaPlugins.reset()
    }

    /**
     * Only laid-out children are read, so a row scrolled off screen is missing. associateBy keeps
     * the last row for a repeated title. The map keeps the children's order, which the
     * newest-first assertion relies on.
     */
    private fun rows(): Map<String, View> = (0 until inbox.binding.recyclerView.childCount).map { inbox.binding.recyclerView.getChildAt(it) }
        .associateBy { it.findViewById<TextView>(R.id.titleTextView).text.toString() }

    /**
     * A missing row or indicator counts as not unread. A wait on !unread therefore also passes
     * when the row is absent.
     */
    private fun unread(row: View?) = row?.findViewById<View>(R.id.unreadIndicator)?.visibility == View.VISIBLE

    /**
     * Keyed by title, so messages with the same title would collapse into one entry. Comparing
     * with a whole map also proves no extra message is left on the backend.
     */
    private fun backendRead() = backend.users.values.single().messages.values.associate { it.get("messageTitle").asString to it.get("read").asBoolean }

    @Test
    fun listArchiveSelectAndDelete() {
        assertEquals(listOf("Hotel offer", "Gate change"), rows().keys.toList()) // newest first
        assertEquals(View.VISIBLE, rows().getValue("Gate change").findViewById<View>(R.id.unreadIndicator).visibility)

        // The archive button marks the row read. Its label then reads Unread, so the same button
        // toggles.
        rows().getValue("Gate change").findViewById<View>(R.id.archiveButton).performClick()
        waitFor("row shown read") { rows()["Gate change"]?.findViewById<View>(R.id.unreadIndicator)?.visibility == View.INVISIBLE }
        assertEquals(inbox.getString(R.string.Unread), rows().getValue("Gate change").findViewById<TextView>(R.id.archiveButton).text.toString())
        assertEquals(View.VISIBLE, rows().getValue("Hotel offer").findViewById<View>(R.id.unreadIndicator).visibility)
        // Hotel offer must still be false on the backend, showing that only the tapped row's
        // change was sent.
        waitFor("read sent to the backend") { runQueuedWork(inbox); backendRead() == mapOf("Gate change" to true, "Hotel offer" to false) }

        // select all, then delete the selection
        inbox.baseBinding.contentLayout.rightButton.performClick() // the "select" action opens its menu
        // popupMenu is set only once the select action has opened it. The !! fails the test if it
        // was not opened.
        val menu = inbox.popupMenu!!.menu
        // performIdentifierAction runs the item's handler as a tap would, without drawing the
        // popup.
        menu.performIdentifierAction(menu.getItem(0).itemId, 0) // "Select all"
        inbox.baseBinding.contentLayout.rightButton.performClick() // now the delete action
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // The empty text shows once no messages remain. rows() is then checked to hold no child
        // view at all.
        waitFor("empty inbox") { inbox.binding.emptyTextView.visibility == View.VISIBLE }
        assertEquals(emptyMap<String, View>(), rows())
        waitFor("deleted on the backend") { runQueuedWork(inbox); backend.users.values.single().messages.isEmpty() }
    }

    @Test
    fun aTappedRowOpensItsMessageAndPullToRefreshFetches() {
        // The stub's id for Gate change, compared with the extra handed to the detail screen.
        val id = backend.users.values.single().messages.values.single { it.get("messageTitle").asString == "Gate change" }.get("id").asString
        touch(rows().getValue("Gate change"))
        // Only the start request is recorded; the detail activity is not created in this test.
        val next = shadowOf(inbox).nextStartedActivity
        assertEquals(MessageDetailActivity::class.java.name, next?.component?.className)
        assertEquals(id, next.getStringExtra("messageId"))
        // the tap left the row unread (the detail screen marks it read)
        assertEquals(View.VISIBLE, rows().getValue("Gate change").findViewById<View>(R.id.unreadIndicator).visibility)

        backend.postMessage(backend.users.values.single(), JsonObject().apply {
            addProperty("messageTitle", "Seat upgrade"); addProperty("messageBody", "About your seat"); addProperty("messageType", "info")
        })
        // The expected order puts the new message ahead of the two posted in setup.
        pullToRefresh(inbox.binding.swipeRefresh)
        waitFor("fetched row") { rows().keys.toList() == listOf("Seat upgrade", "Hotel offer", "Gate change") }
    }

    @Test
    fun afterAnOpenedMessageTheSwipeActionsStillWork() {
        touch(rows().getValue("Gate change"))
        val opened = shadowOf(inbox).nextStartedActivity
        // The lifecycle calls follow a real navigation. The list pauses, the detail is set up, and
        // the list stops. On back, the detail pauses, the list restarts and resumes, then the
        // detail is stopped and destroyed. This checks that the list shows changes made while it
        // was stopped.
        screen.pause()
        val detail = Robolectric.buildActivity(MessageDetailActivity::class.java, opened).setup()
        screen.stop()
        waitFor("message shown") { detail.get().binding().titleTextView.text.toString() == "Gate change" }
        // The back arrow is found by its content description, the Back string. single() fails if
        // no view or more than one view matches.
        val back = ArrayList<View>().also { detail.get().baseBinding.toolbar.findViewsWithText(it, inbox.getString(R.string.Back), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }
        back.single().performClick() // the back arrow
        detail.pause()
        screen.restart().start().resume()
        detail.stop().destroy()
        // The detail screen marked the message read, and the resumed list shows that without a
        // pull to refresh.
        waitFor("opened row shown read") { !unread(rows()["Gate change"]) }
        // the device is online: the detail's read reaches the backend before the list's actions (WorkManager keeps no order between queued works)
        waitFor("the opened message read on the backend") { runQueuedWork(inbox); backendRead()["Gate change"] == true }

        rows().getValue("Gate change").findViewById<View>(R.id.archiveButton).performClick() // "Unread"
        rows().getValue("Hotel offer").findViewById<View>(R.id.archiveButton).performClick() // "Read"
        waitFor("rows swapped read") { unread(rows()["Gate change"]) && rows()["Hotel offer"]?.let { !unread(it) } == true }
        // The row's own delete asks for confirmation, like the toolbar delete.
        rows().getValue("Hotel offer").findViewById<View>(R.id.deleteButton).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("deleted row gone") { rows().keys == setOf("Gate change") }
        // Equality proves that Hotel offer is gone from the backend and that Gate change ended
        // unread.
        waitFor("the backend has them") { runQueuedWork(inbox); backendRead() == mapOf("Gate change" to false) }
        // the store: a newly opened inbox lists them so
        screen = Robolectric.buildActivity(MessagesActivity::class.java, Intent().setClass(inbox, MessagesActivity::class.java)).setup()
        // The new list reads from the app's local store, so it must show the deletion and the
        // unread state as stored.
        waitFor("stored rows") { rows().keys == setOf("Gate change") && unread(rows()["Gate change"]) }
    }

    @Test
    fun aTapOnARevealedButtonDoesOnlyItsAction() {
        shadowOf(inbox).clearNextStartedActivities() // the sign-in's start
        // dx of -500f moves the touch 500 to the left. The isOpened check that follows confirms
        // the row was revealed.
        touch(rows().getValue("Gate change"), dx = -500f) // swiped open
        assertEquals(true, rows().getValue("Gate change").findViewById<SwipeRevealLayout>(R.id.swipeLayout).isOpened)
        touch(rows().getValue("Gate change").findViewById(R.id.archiveButton)) // "Read"
        // No activity was started. The button tap was not also taken as a tap on the row, which
        // opens the detail screen.
        assertEquals(null, shadowOf(inbox).nextStartedActivity)
        waitFor("row shown read") { !unread(rows()["Gate change"]) }

        touch(rows().getValue("Hotel offer"), dx = -500f)
        touch(rows().getValue("Hotel offer").findViewById(R.id.deleteButton))
        // The dialog's message shows the delete confirmation opened. It is left unanswered.
        assertEquals(inbox.getString(R.string.AreYouSureYouWantToDeleteThis), ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
        assertEquals(null, shadowOf(inbox).nextStartedActivity)
    }

    @Test
    fun theBottomBarShowsTheMessagesTabSelected() {
        val bar = inbox.findViewById<BottomBar>(R.id.bottomBar)
        assertEquals(View.VISIBLE, bar.visibility)
        // The accessibility description names the tab, its selected state and its position among
        // five items.
        assertEquals("Messages; selected; 2 of 5", bar.findViewById<BottomBarItem>(R.id.item2).contentDescription)
        shadowOf(inbox).clearNextStartedActivities() // the sign-in's start
        bar.findViewById<BottomBarItem>(R.id.item2).performClick()
        assertEquals(null, shadowOf(inbox).nextStartedActivity) // the screen shown is not opened again
        bar.findViewById<BottomBarItem>(R.id.item5).performClick()
        // The fifth item opens MenuActivity.
        assertEquals(MenuActivity::class.java.name, shadowOf(inbox).nextStartedActivity?.component?.className)
    }

    @Test
    fun theMessageCentreLinkOpensItsMessage() {
        val id = backend.users.values.single().messages.values.single { it.get("messageTitle").asString == "Hotel offer" }.get("id").asString
        // the intent that DeepLinkDispatch delivers for roadmapp://deeplink/messagecenter?id=...
        val linked = Robolectric.buildActivity(MessagesActivity::class.java, Intent().setClass(inbox, MessagesActivity::class.java)
            .putExtra("id", id).putExtra("is_deep_link_flag", true)).setup().get()
        // The start is read from the new list right after setup. The list forwards the "id" extra
        // as "messageId" while it is being created, without a tap.
        val next = shadowOf(linked).nextStartedActivity
        assertEquals(MessageDetailActivity::class.java.name, next.component?.className)
        assertEquals(id, next.getStringExtra("messageId"))
    }
}
