/*
 * Robolectric tests for the bottom bar of the main screens, run against a backend stub and a test
 * clock handed to startSignedIn. Setup signs in and builds the timeline screen from the intent the
 * sign-in started, then empties the application's queue of started activities. Each tap then pops
 * the next started intent from that queue, so a test reads exactly what one tap opened, or null
 * when nothing opened. The unread-dot test posts messages to the stub and moves the clock so the
 * app's refresh runs, then archives the messages in the message screen. The add-menu helper goes
 * through the dialog and, when an option is given, the action sheet, before returning the intent
 * that was finally started.
 */
package com.ixsatix.travel.mobileui.bottomBar

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import com.emburse.allianz.travel.R
import com.google.gson.JsonObject
import com.ixsatix.travel.AppCustomization
import com.ixsatix.travel.mobileui.addManual.hotel.AddHotelActivity
import com.ixsatix.travel.mobileui.addManual.meeting.AddMeetingActivity
import com.ixsatix.travel.mobileui.addManual.rentalCar.AddRentalCarActivity
import com.ixsatix.travel.mobileui.addManual.train.AddTrainActivity
import com.ixsatix.travel.mobileui.discover.DiscoverActivity
import com.ixsatix.travel.mobileui.menu.MenuActivity
import com.ixsatix.travel.mobileui.messages.MessagesActivity
import com.ixsatix.travel.mobileui.timeline.TimelineActivity
import com.ixsatix.travel.mobileui.views.actionsheet.ActionSheetActivity
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.settle
import testing.startSignedIn
import testing.tapText
import testing.waitFor
import travelstub.BackendStub

/** The bottom bar of the main screens (job 14) with the Messages tab's unread dot, and the add menu behind its add button (job 15). */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class BottomBarTest {
    private val backend = BackendStub()
    /**
     * Time on this scheduler moves only when the test advances it, so the message refresh runs
     * exactly at the advanceTimeBy call in the dot test.
     */
    private val clock = TestScheduler()
    private lateinit var app: AppCustomization
    private lateinit var timeline: TimelineActivity

    @Before
    fun start() {
        app = startSignedIn(backend, clock)
        // nextStartedActivity removes the intent it returns, so this takes the sign-in's final
        // screen off the queue.
        val opened = shadowOf(app).nextStartedActivity // the screen the sign-in ends on
        assertEquals(TimelineActivity::class.java.name, opened.component?.className)
        // Building from the started intent hands the timeline any extras the sign-in put on it.
        timeline = Robolectric.buildActivity(TimelineActivity::class.java, opened).setup().get()
        settle()
        // Any other intents left from the sign-in are dropped here; otherwise tapTab could return
        // one of them instead of what the tap started.
        shadowOf(app).clearNextStartedActivities()
    }

    @After
    fun stop() = backend.stop()

    /**
     * Scoping the lookup to R.id.bottomBar resolves the item ids within that screen's bar.
     */
    private fun tab(screen: Activity, id: Int) = screen.findViewById<BottomBar>(R.id.bottomBar).findViewById<BottomBarItem>(id)

    /** Taps [id]'s tab of [screen]'s bar; returns the screen started, if any. */
    private fun tapTab(screen: Activity, id: Int): String? {
        tab(screen, id).performClick()
        // settle lets the click's posted work run, so any start it triggers has reached the queue
        // before it is read.
        settle()
        return shadowOf(app).nextStartedActivity?.component?.className
    }

    @Test
    fun theTimelinesTabsOpenMessagesDiscoverAndTheMenu() {
        // item3 is not read as a label; the description below still counts five slots.
        val labels = listOf(R.id.item1, R.id.item2, R.id.item4, R.id.item5).map { tab(timeline, it).binding.labelView.text.toString() }
        assertEquals(listOf("Timeline", "Messages", "Discover", "Menu"), labels)
        // The accessibility text joins the label, the selected state and the slot's position.
        assertEquals("Timeline; selected; 1 of 5", tab(timeline, R.id.item1).contentDescription)

        assertNull(tapTab(timeline, R.id.item1)) // the screen shown is not opened again
        assertEquals(MessagesActivity::class.java.name, tapTab(timeline, R.id.item2))
        assertEquals(DiscoverActivity::class.java.name, tapTab(timeline, R.id.item4))
        assertEquals(MenuActivity::class.java.name, tapTab(timeline, R.id.item5))
    }

    @Test
    fun theMessagesTabShowsADotWhileMessagesAreUnread() {
        val dot = tab(timeline, R.id.item2).binding.iconView // the item's dot (IconTextCardBinding's names)
        assertEquals(View.GONE, dot.visibility)
        // single() requires the stub to hold exactly one user after the sign-in.
        val user = backend.users.values.single()
        listOf("Gate change", "Hotel offer").forEach { title ->
            backend.postMessage(user, JsonObject().apply { addProperty("messageTitle", title); addProperty("messageBody", "About $title"); addProperty("messageType", "info") })
        }
        // With the test clock, the refresh never fires until the clock is advanced, so this step
        // is needed for the dot to appear.
        clock.advanceTimeBy(5, TimeUnit.SECONDS) // the app's message refresh stores them
        // The dot is polled rather than checked once, because it appears only after the refresh
        // has stored the messages and the bar has updated.
        waitFor("dot shown") { dot.visibility == View.VISIBLE }
        // Only the Messages item shows the dot; the timeline item's stays hidden.
        assertEquals(View.GONE, tab(timeline, R.id.item1).binding.iconView.visibility)

        // both marked read in the message centre that the tab opens
        val inbox = Robolectric.buildActivity(MessagesActivity::class.java, Intent().setClassName(app, tapTab(timeline, R.id.item2)!!)).setup().get()
        // One row is expected for each of the two posted messages.
        waitFor("rows") { inbox.binding.recyclerView.childCount == 2 }
        (0 until 2).forEach { inbox.binding.recyclerView.getChildAt(it).findViewById<View>(R.id.archiveButton).performClick() }
        // The dot is expected to hide once no unread message is left.
        waitFor("dot gone") { dot.visibility == View.GONE }
    }

    @Test
    fun theMenusBarLeadsBackToTheTimeline() {
        // The menu screen is built straight from an explicit intent, so its own bar is tested
        // apart from the timeline.
        val menu = Robolectric.buildActivity(MenuActivity::class.java, Intent().setClass(app, MenuActivity::class.java)).setup().get()
        settle()
        // The menu's item is the fifth of five slots, and it is the selected one.
        assertEquals("Menu; selected; 5 of 5", tab(menu, R.id.item5).contentDescription)
        assertNull(tapTab(menu, R.id.item5))
        assertEquals(TimelineActivity::class.java.name, tapTab(menu, R.id.item1))
    }

    /** Opens the add menu from the bar's add button and taps [choice], then [option] on the action sheet that opens, if given; returns the screen started. */
    private fun add(choice: Int, option: Int? = null): Intent? {
        // The add button is the bar's floatingActionButton, not one of its BottomBarItems.
        timeline.findViewById<BottomBar>(R.id.bottomBar).binding.floatingActionButton.performClick()
        settle()
        // The cast fails the test if no dialog is found under the "AddManualDialog" tag.
        val menu = timeline.supportFragmentManager.findFragmentByTag("AddManualDialog") as DialogFragment
        tapText(menu.requireDialog().window!!.decorView, app.getString(choice))
        // This is a var because an action-sheet option replaces it with the intent the sheet
        // starts.
        var opened = shadowOf(app).nextStartedActivity
        if (option != null) {
            // A choice that has options has to open the action sheet first.
            assertEquals(ActionSheetActivity::class.java.name, opened.component?.className)
            val sheet = Robolectric.buildActivity(ActionSheetActivity::class.java, opened).setup().get()
            tapText(sheet.window.decorView, app.getString(option))
            opened = shadowOf(app).nextStartedActivity
        }
        settle() // the menu slides out and closes
        // Checking that the dialog is gone also ensures the next add() call finds a newly opened
        // menu, not a stale one.
        assertNull(timeline.supportFragmentManager.findFragmentByTag("AddManualDialog"))
        return opened
    }

    @Test
    fun theAddMenusChoicesOpenTheAddScreens() {
        assertEquals(AddMeetingActivity::class.java.name, add(R.string.Meeting)?.component?.className)
        // The point-of-interest choice opens the Discover screen rather than an add screen.
        assertEquals(DiscoverActivity::class.java.name, add(R.string.point_of_interest)?.component?.className)
        // Hotel, train and rental car each go through the action sheet's "booked" option before
        // their add screen opens.
        assertEquals(AddHotelActivity::class.java.name, add(R.string.Hotel, R.string.AddBookedHotel)?.component?.className)
        assertEquals(AddTrainActivity::class.java.name, add(R.string.Train, R.string.AddBookedTrain)?.component?.className)
        assertEquals(AddRentalCarActivity::class.java.name, add(R.string.RentalCar, R.string.AddBookedCarRental)?.component?.className)
    }

    @Test
    fun theBookOptionOpensTheBookingToolsPage() {
        val page = add(R.string.Hotel, R.string.book_a_hotel)
        // The page URL is accepted either as the intent's data or as a "url" extra; the intent
        // itself is printed as the failure message.
        assertEquals(page.toString(), app.getString(R.string.onlineBookingToolUrlHotel), page?.dataString ?: page?.getStringExtra("url"))
    }
}
