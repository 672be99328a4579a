package com.ixsatix.travel.mobileui.addManual

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.CalendarContract
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.addManual.meeting.AddMeetingActivity
import com.ixsatix.travel.mobileui.userProfile.UserProfileActivity
import com.ixsatix.travel.mobileui.userProfile.tapRow as tapProfileRow
import calendar.account.ManageCalendarsFragment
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
import testing.DeviceMaps
import testing.openLink
import testing.settle
import testing.shownTexts
import testing.signedInUser
import testing.startApp
import testing.tapRow
import testing.tapText
import testing.typeInto
import testing.waitFor
import testing.waitForTexts
import travelstub.BackendStub
import travelstub.StubPlace
import travelstub.StubZoneArea
import travelstub.placesWorld
import travelstub.timeZoneAreas
import java.util.TimeZone

/** Job 18: a meeting imported from an event of the device calendar (once the user enabled it), its place picked through the places search or geocoded from the event's own location text, saved on the backend. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "h1600dp")
class AddMeetingTest {
    private val backend = BackendStub()
    private lateinit var user: BackendStub.User
    private val start = DateTime.now(DateTimeZone.UTC).plusDays(3).withTime(10, 0, 0, 0)
    private lateinit var calendar: DeviceCalendar

    /** The device calendar: answers the instances query with [events] (column name to value). */
    class DeviceCalendar : ContentProvider() {
        val events = mutableListOf<Map<String, Any?>>()
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor =
            MatrixCursor(projection).apply { events.forEach { e -> addRow(projection!!.map { e[it] }) } }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Before
    fun start() {
        DeviceMaps.install()
        startApp(backend)
        user = signedInUser(backend)
        backend.placesWorld().places += StubPlace("gp-office", "Lisbon Office", 38.77, -9.13, listOf("establishment"), "Alameda das Comunidades", "1", "1700-111", "Lisbon", "Portugal", "PT")
        calendar = Robolectric.setupContentProvider(DeviceCalendar::class.java, CalendarContract.AUTHORITY)
        calendar.events += mapOf(
            CalendarContract.Events._SYNC_ID to "ev-1", CalendarContract.Instances.TITLE to "Budget review",
            CalendarContract.Instances.EVENT_LOCATION to "Alameda das Comunidades 1, Lisbon", CalendarContract.Instances.EVENT_TIMEZONE to "UTC",
            CalendarContract.Instances.ALL_DAY to 0, CalendarContract.Instances.BEGIN to start.millis, CalendarContract.Instances.END to start.plusHours(1).millis)
    }

    @After
    fun stop() {
        backend.stop()
        TimeZone.setDefault(null)
        DateTimeZone.setDefault(DateTimeZone.forTimeZone(TimeZone.getDefault()))
    }

    /** The user enables the device calendar in the profile's "Manage calendars" and allows calendar access. */
    private fun enableDeviceCalendar() {
        val app = RuntimeEnvironment.getApplication()
        val profile = Robolectric.buildActivity(UserProfileActivity::class.java).setup().get()
        settle()
        tapProfileRow(profile.window.decorView, app.getString(R.string.ManageCalendars))
        tapProfileRow(profile.window.decorView, app.getString(R.string.LocalCalendar))
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR)
        profile.supportFragmentManager.fragments.filterIsInstance<ManageCalendarsFragment>().single()
            .onRequestPermissionsResult(971, arrayOf(Manifest.permission.READ_CALENDAR), intArrayOf(PackageManager.PERMISSION_GRANTED))
        settle()
        profile.finish()
    }

    /** The add-meeting screen as the timeline's add sheet opens it, showing the device calendar's events; the event [title] opened. */
    private fun openEvent(title: String): View {
        enableDeviceCalendar()
        val root = openLink("roadmapp://deeplink/addmanual/meeting", AddMeetingActivity::class.java).window.decorView
        waitForTexts(root, title) // the device calendar's events, read off the main thread
        assertTrue(shownTexts(root).toString(), title in shownTexts(root))
        tapRow(root, title)
        return root
    }

    /** Picks the place [name] for the meeting through the location field's places search for [query]. */
    private fun pickPlace(root: View, query: String, name: String) {
        // the location field's tap overlay (the plain view over the field; its clear icon would empty it)
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } }.orEmpty())
        val field = views(root).filterIsInstance<EditText>().single { it.isShown && it.hint == root.context.getString(R.string.ExampleMeetingLocation) }
        views(field.parent as View).single { it.javaClass == View::class.java && it.hasOnClickListeners() }.performClick()
        settle()
        typeInto(root, root.context.getString(R.string.SearchMeetingLocation), query)
        waitFor("$name in the suggestions") { name in shownTexts(root) }
        tapRow(root, name)
    }

    @Test
    fun aCalendarEventIsAddedAsAMeeting() {
        val root = openEvent("Budget review")
        pickPlace(root, "Lisbon", "Lisbon Office")
        tapText(root, root.context.getString(R.string.add_to_timeline))
        waitFor("the meeting on the backend") { user.tripItems.isNotEmpty() }
        val saved = user.tripItems.values.single()
        assertEquals("Budget review", saved.getAsJsonObject("data").get("title").asString)
        assertEquals("Lisbon Office", saved.getAsJsonObject("data").get("location").asString)
        assertEquals(start.toString("yyyy-MM-dd'T'HH:mm:ssZ"), saved.get("dateTimeStart").asString)
    }

    /** Without a place picked, the event's own location text is geocoded: the meeting is saved at that address's coordinate, its times as local times of that place's time zone. */
    @Test
    fun aCalendarEventIsSavedAtItsOwnLocation() {
        calendar.events[0] = calendar.events[0] + (CalendarContract.Instances.EVENT_LOCATION to "Karl Johans gate 22, Oslo")
        backend.placesWorld().places += StubPlace("gp-oslo", "Oslo Office", 59.91, 10.74, listOf("establishment"), "Karl Johans gate", "22", "0159", "Oslo", "Norway", "NO")
        backend.timeZoneAreas() += StubZoneArea("Europe/Oslo", 59.91, 10.75, 100.0)
        val root = openEvent("Budget review")
        val oslo = start.withZone(DateTimeZone.forID("Europe/Oslo")).toString("HH:mm")
        waitFor("the form's time in Oslo, from $oslo") { shownTexts(root).any { it.contains(" $oslo - ") } } // the location geocoded, its time zone asked
        tapText(root, root.context.getString(R.string.add_to_timeline))
        waitFor("the meeting on the backend") { user.tripItems.isNotEmpty() }
        val saved = user.tripItems.values.single()
        assertEquals("Karl Johans gate 22, Oslo", saved.getAsJsonObject("data").get("location").asString)
        val place = saved.getAsJsonObject("startLocation")
        assertEquals(saved.toString(), 59.91, place.get("latitude").asDouble, 1e-9)
        assertEquals(saved.toString(), 10.74, place.get("longitude").asDouble, 1e-9)
        assertEquals(start.withZone(DateTimeZone.forID("Europe/Oslo")).toString("yyyy-MM-dd'T'HH:mm:ss") + "+0000", saved.get("dateTimeStart").asString)
    }

    /** A location text the geocoder doesn't know gives no coordinate: the save is refused. */
    @Test
    fun aMeetingWithoutAKnownPlaceIsRefused() {
        calendar.events[0] = calendar.events[0] + (CalendarContract.Instances.EVENT_LOCATION to "Room 4B")
        val root = openEvent("Budget review")
        settle()
        tapText(root, root.context.getString(R.string.add_to_timeline))
        waitForTexts(root, root.context.getString(R.string.FillInAllFields))
        assertTrue(shownTexts(root).toString(), root.context.getString(R.string.FillInAllFields) in shownTexts(root))
        assertTrue(user.tripItems.isEmpty())
    }

    /** The meeting takes its place's time zone (the time zone service's answer for the picked place), not the event's or the device's: the form shows, and saves, its times as the place's local times. */
    @Test
    fun aMeetingIsSavedInItsPlacesTimeZone() {
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"))
        DateTimeZone.setDefault(DateTimeZone.forID("Europe/Berlin"))
        val newYork = DateTime.now(DateTimeZone.forID("America/New_York")).plusDays(2).withTime(10, 0, 0, 0)
        calendar.events += mapOf(
            CalendarContract.Events._SYNC_ID to "ev-2", CalendarContract.Instances.TITLE to "Supplier visit",
            CalendarContract.Instances.EVENT_LOCATION to "Marunouchi, Tokyo", CalendarContract.Instances.EVENT_TIMEZONE to "America/New_York",
            CalendarContract.Instances.ALL_DAY to 0, CalendarContract.Instances.BEGIN to newYork.millis, CalendarContract.Instances.END to newYork.plusMinutes(90).millis)
        backend.placesWorld().places += StubPlace("gp-tokyo", "Tokyo Office", 35.68, 139.76, listOf("establishment"), "Marunouchi", "2", "100-0005", "Tokyo", "Japan", "JP")
        backend.timeZoneAreas() += StubZoneArea("Asia/Tokyo", 35.68, 139.69, 200.0)
        val root = openEvent("Supplier visit")
        pickPlace(root, "Tokyo", "Tokyo Office")
        val tokyo = DateTimeZone.forID("Asia/Tokyo")
        // the form shows the times it saves: the place's, not the device's
        val (from, to) = newYork.withZone(tokyo).toString("HH:mm") to newYork.plusMinutes(90).withZone(tokyo).toString("HH:mm")
        waitFor("the form's time from $from to $to") { shownTexts(root).any { it.contains(" $from - ") && it.endsWith(" $to") } }
        tapText(root, root.context.getString(R.string.add_to_timeline))
        waitFor("the meeting on the backend") { user.tripItems.isNotEmpty() }
        val saved = user.tripItems.values.single()
        assertEquals(newYork.withZone(tokyo).toString("yyyy-MM-dd'T'HH:mm:ss") + "+0000", saved.get("dateTimeStart").asString)
        assertEquals(newYork.plusMinutes(90).withZone(tokyo).toString("yyyy-MM-dd'T'HH:mm:ss") + "+0000", saved.get("dateTimeEnd").asString)
    }
}
