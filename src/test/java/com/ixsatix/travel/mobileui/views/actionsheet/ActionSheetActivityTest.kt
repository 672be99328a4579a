/*
 * Follows the add menu's flight entry from the timeline to the action sheet and on to the flight
 * screen, using Robolectric's record of started activities. The timeline is opened for a signed-in
 * user and the record is cleared. The add button then opens the AddManualDialog fragment, and
 * tapping Flight in its dialog must start the sheet. The sheet is built by hand from that intent,
 * and pressing a choice in it is checked.
 */
package com.ixsatix.travel.mobileui.views.actionsheet

import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.addManual.flight.AddFlightActivity
import com.ixsatix.travel.mobileui.timeline.TimelineActivity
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
import testing.shownTexts
import testing.tapText
import testing.settle
import testing.signedInUser
import travelstub.BackendStub
import testing.startApp
import testing.openTimelineFromLauncher

/** Job 64: the add menu's flight entry opens the action sheet, and the pressed choice goes back to the menu, which acts on it. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class ActionSheetActivityTest {
    private val backend = BackendStub()

    @Before
    fun start() {
        startApp(backend)
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun theFlightSheetShowsItsChoicesAndReturnsTheOnePressed() {
        signedInUser(backend)
        val timeline = openTimelineFromLauncher()
        val app = timeline.application
        // Clearing first makes the next started activity the one the Flight tap starts, not one
        // left over from opening the timeline.
        shadowOf(app).clearNextStartedActivities()
        timeline.findViewById<View>(R.id.addTripButton).performClick()
        settle()
        // The cast fails if no fragment has this tag. The dialog's own window is searched because
        // its views are not in the activity's tree.
        val menu = timeline.supportFragmentManager.findFragmentByTag("AddManualDialog") as DialogFragment
        tapText(menu.requireDialog().window!!.decorView, app.getString(R.string.Flight))

        val opened = shadowOf(app).nextStartedActivity
        assertEquals(ActionSheetActivity::class.java.name, opened.component?.className)
        val sheet = Robolectric.buildActivity(ActionSheetActivity::class.java, opened).setup().get()
        val shown = shownTexts(sheet.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Add flight", "Book a flight", "Add a booked flight", "Cancel")))

        tapText(sheet.window.decorView, "Add a booked flight")
        assertTrue(sheet.isFinishing)
        // After the sheet finishes, the next started activity must be the flight-adding screen for
        // the pressed choice.
        assertEquals(AddFlightActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }
}
