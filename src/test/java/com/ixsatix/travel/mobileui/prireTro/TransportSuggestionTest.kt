/*
 * Runs the app under Robolectric against an in-process backend stub that also answers directions
 * requests, seeds a trip with a morning meeting and a later hotel, and follows the suggestion from
 * its timeline card into the route details screen. Each test starts the app and registers one
 * transit line before it runs, and stops the stub afterwards. The map and Play services fakes are
 * installed before the timeline opens. Robolectric does not launch activities by itself, so each
 * next screen is built from the intent the previous one started.
 */
package com.ixsatix.travel.mobileui.prireTro

import com.google.gson.JsonParser
import com.ixsatix.travel.transportation.details.RouteDetailsActivity
import org.joda.time.LocalDate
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
import testing.DevicePlayServices
import testing.openTimelineFromLauncher
import testing.shownTexts
import testing.signedInUser
import testing.startApp
import testing.tapText
import testing.waitFor
import testing.waitForTexts
import travelstub.BackendStub
import travelstub.TransitLine
import travelstub.transitLines

/** Job 42: the backend's transport suggestion for the gap between two trip items shows on the timeline; a route of it opens its segments. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "h2000dp")
class TransportSuggestionTest {
    private val backend = BackendStub()

    @Before
    fun start() {
        startApp(backend)
        // This is the only transit line the stub has for directions. Its stops run from next to
        // the meeting's location (38.7003,-9.1402) to next to the hotel's (38.7198,-9.1499), which
        // is why a walk, subway, walk route can come out of it.
        backend.transitLines += TransitLine("M1", "SUBWAY", "Metro Lisboa", listOf(38.7000 to -9.1400, 38.7100 to -9.1450, 38.7200 to -9.1500), 30.0, 1.8)
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun theSuggestedRouteBetweenAMeetingAndTheHotelOpensItsSegments() {
        DevicePlayServices.install()
        DeviceMaps.install()
        val user = signedInUser(backend)
        // Dates are relative to today, so the trip stays in the future on whatever day this runs.
        // The meeting ends at 12:00 and the hotel starts at 15:00, which leaves the gap the
        // suggestion fills.
        val day = LocalDate.now().plusDays(2)
        user.trips["trip-1"] = JsonParser.parseString(
            """{"id":"trip-1","name":"Lisbon offsite","startDate":"${day}T00:00:00+0000","endDate":"${day.plusDays(1)}T23:00:00+0000"}""").asJsonObject
        user.tripItems["meeting-1"] = JsonParser.parseString(
            """{"id":"meeting-1","type":"event","dateTimeStart":"${day}T10:00:00+0000","dateTimeEnd":"${day}T12:00:00+0000",
               "startLocation":{"latitude":38.7003,"longitude":-9.1402},"isRemovable":true,"data":{"title":"Kick-off at Rossio","isAllDay":false}}""").asJsonObject
        user.tripItems["hotel-1"] = JsonParser.parseString(
            """{"id":"hotel-1","type":"hotel","dateTimeStart":"${day}T15:00:00+0000","dateTimeEnd":"${day.plusDays(1)}T11:00:00+0000",
               "startLocation":{"latitude":38.7198,"longitude":-9.1499},"endLocation":{"latitude":38.7198,"longitude":-9.1499},
               "isPassive":false,"isRemovable":true,"data":{"name":"Hotel Tejo","city":"Lisbon"}}""").asJsonObject

        val timeline = openTimelineFromLauncher()
        // The suggestion card shows up after the timeline does, so its text is polled for instead
        // of being read once.
        waitFor("the suggestion card") { "Public transport" in shownTexts(timeline.window.decorView) }
        // the directions were asked from the meeting to the hotel
        assertTrue(backend.received.any { it.host == "maps.googleapis.com" && it.query!!.contains("origin=38.7003") })
        tapText(timeline.window.decorView, "Public transport")
        lateinit var started: android.content.Intent
        // nextStartedActivity consumes the intent it returns, so the first non-null result is
        // captured into started inside the poll.
        waitFor("the route details") { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { started = it } != null }
        assertEquals(RouteDetailsActivity::class.java.name, started.component!!.className)
        val details = Robolectric.buildActivity(RouteDetailsActivity::class.java, started).setup().get()
            .also { waitForTexts(it.window.decorView, "38.70030,-9.14020", "38.71980,-9.14990", "Subway") }
        val shown = shownTexts(details.window.decorView)
        // from the meeting to the hotel: a walk to the metro, the metro ride, a walk to the hotel
        assertTrue(shown.toString(), shown.containsAll(listOf("38.70030,-9.14020", "38.71980,-9.14990")))
        // Keeping only the mode labels preserves their screen order, so this checks the sequence
        // of segments, not only that they are present.
        assertEquals(listOf("Walk", "Subway", "Walk"), shown.filter { it == "Walk" || it == "Subway" })
        // The text right after the Subway label, in display order, is read as that segment's
        // duration.
        assertEquals("4 min", shown[shown.indexOf("Subway") + 1])
    }
}
