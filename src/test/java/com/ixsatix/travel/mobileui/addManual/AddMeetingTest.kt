package com.ixsatix.travel.mobileui.addManual

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.CalendarContract
import android.view.View
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.addManual.meeting.AddMeetingActivity
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.openLink
import testing.openTimelineFromLauncher
import testing.settle
import testing.shownTexts
import testing.signedInUser
import testing.startApp
import testing.tapText
import testing.typeInto
import travelstub.BackendStub
import travelstub.knownPlace

/** The device's calendar (the system calendar app's provider): the events a test puts in it, as CalendarContract.Instances rows. */
class DeviceCalendar : ContentProvider() {
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
        val begin = uri.pathSegments[uri.pathSegments.size - 2].toLong(); val end = uri.pathSegments.last().toLong()
        return MatrixCursor(projection!!).apply {
            events.filter { it[CalendarContract.Instances.BEGIN] as Long in begin..end }.sortedBy { it[CalendarContract.Instances.BEGIN] as Long }
                .forEach { e -> addRow(projection.map { e[it] }) }
        }
    }
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

    companion object { val events = ArrayList<Map<String, Any?>>() }
}

/** Job 18: a meeting taken from an event of the device's calendar, given a location (and with it a time zone), saved to the timeline. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class AddMeetingTest {
    private val backend = BackendStub()
    private lateinit var user: BackendStub.User
    private val start = DateTime.now(DateTimeZone.UTC).plusDays(3).withTime(14, 0, 0, 0)

    @Before
    fun start() {
        val app = startApp(backend)
        user = signedInUser(backend)
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR)
        DeviceCalendar.events.clear()
        DeviceCalendar.events.add(mapOf(CalendarContract.Events._SYNC_ID to "ev-1", CalendarContract.Instances.TITLE to "Quarterly review",
            CalendarContract.Instances.EVENT_LOCATION to null, CalendarContract.Instances.EVENT_TIMEZONE to "Europe/Lisbon",
            CalendarContract.Instances.ORGANIZER to "boss@example.com", CalendarContract.Instances.ALL_DAY to 0,
            CalendarContract.Instances.DESCRIPTION to "Numbers", CalendarContract.Instances.BEGIN to start.millis,
            CalendarContract.Instances.END to start.plusHours(1).millis))
        Robolectric.setupContentProvider(DeviceCalendar::class.java, CalendarContract.AUTHORITY)
        backend.knownPlace("p-office", "Avenida Office Center", "Avenida da Liberdade 10, Lisbon", 38.72, -9.14, "Europe/Lisbon", "establishment")
    }

    @After
    fun stop() = backend.stop()

    @Test
    @Config(qualifiers = "h2000dp")
    fun aCalendarEventWithALocationIsSavedAsAMeeting() {
        val screen = openLink("roadmapp://deeplink/addmanual/meeting", AddMeetingActivity::class.java)
        val root = screen.window.decorView
        println("CALENDAR " + shownTexts(root))
        // the device calendar is added on the manage-calendars screen
        val manage = ArrayList<View>().also { root.findViewsWithText(it, screen.getString(R.string.ManageCalendars), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }
        manage.first { it.isShown }.performClick(); settle()
        println("MANAGE " + shownTexts(root))
        tapText(root, screen.getString(R.string.LocalCalendar))
        screen.onBackPressedDispatcher.onBackPressed(); settle()
        println("EVENTS " + shownTexts(root))
        tapText(root, "Quarterly review")
        println("MEETING " + shownTexts(root))
        tapText(root, screen.getString(R.string.ExampleMeetingLocation))
        println("SEARCH " + shownTexts(root))
        typeInto(root, screen.getString(R.string.SearchMeetingLocation), "avenida")
        tapText(root, "Avenida Office Center")
        println("LOCATED " + shownTexts(root))
        tapText(root, screen.getString(R.string.add_to_timeline))
        settle()
        println("ITEMS " + user.tripItems)
        assertEquals(1, user.tripItems.size)
        val shown = shownTexts(openTimelineFromLauncher().window.decorView)
        assertTrue(shown.toString(), shown.indexOf("Meeting").let { it >= 0 && shown[it + 1] == "Quarterly review" })
    }
}
