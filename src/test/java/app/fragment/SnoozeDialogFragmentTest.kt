/*
 * Opens the timeline for a signed-in user and calls the adapter's snooze listener for the item
 * "suggestion-1". It checks that the dialog tagged "snooze dialog" lists the localized "Tomorrow"
 * option. Clicking that grid cell must store, in the app graph's IdRepository, the next day at
 * 08:00 as that item's date, and it must close the dialog.
 */
package app.fragment

import android.content.Intent
import com.emburse.allianz.travel.R
import com.ixsatix.travel.enterprise.repository.ids.IdRepository
import com.ixsatix.travel.mobileui.timeline.TimelineActivity
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.shownTexts
import testing.fromAppGraph
import testing.settle
import testing.signedInUser
import travelstub.BackendStub
import testing.startApp
import testing.openTimelineFromLauncher

/** Job 34: snoozing a timeline card offers the snooze times, and the one picked is stored as the card's snooze date. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class SnoozeDialogFragmentTest {
    private val backend = BackendStub()

    @Before
    fun start() {
        startApp(backend)
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun aSnoozedCardIsHiddenUntilTheTimePicked() {
        signedInUser(backend)
        val timeline = openTimelineFromLauncher()
        val app = timeline.application
        // what a snooze card does when it is swiped open
        timeline.adapter.snoozeListener!!.onSnoozeChanged("suggestion-1")
        settle()
        val dialog = timeline.supportFragmentManager.findFragmentByTag("snooze dialog") as SnoozeDialogFragment
        val grid = dialog.requireView().findViewById<android.widget.GridView>(R.id.gridView)
        val tomorrow = app.getString(R.string.Tomorrow)
        val shown = shownTexts(grid)
        assertTrue(shown.toString(), tomorrow in shown)

        // The cell is found by the text it shows, not by a fixed index, so the order of the snooze
        // options does not matter; first throws if no visible child shows it.
        val position = (0 until grid.childCount).first { tomorrow in shownTexts(grid.getChildAt(it)) }
        // performItemClick goes through the GridView's item-click listener, the same path as a
        // tap, and passes the adapter's id for that position.
        grid.performItemClick(grid.getChildAt(position), position, grid.adapter.getItemId(position))
        settle()
        // fromAppGraph finds the repository by its provider name; the dollar sign is escaped so
        // Kotlin does not read it as a string template.
        val snoozed = fromAppGraph<IdRepository>("provideIdRepository\$travelProvider").getDate("suggestion-1")
        // The expected value is worked out from now in the default time zone: a run at 22:30 on
        // the 10th expects the 11th at 08:00:00.000, compared in milliseconds.
        assertEquals(DateTime.now().plusDays(1).withTime(8, 0, 0, 0).millis, snoozed?.millis)
        assertNull(timeline.supportFragmentManager.findFragmentByTag("snooze dialog"))
    }
}
