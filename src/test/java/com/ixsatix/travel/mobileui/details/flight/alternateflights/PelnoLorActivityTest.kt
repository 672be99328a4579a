/*
 * Robolectric test that books a cancelled flight on the stubbed backend and gives its services a
 * flight schedule. It then follows the timeline card's action to the alternatives screen and
 * checks which journeys that screen lists and in what order. The shared trip and item helpers book
 * the flight on day0, and leg builds the schedule entries, all on day0 in UTC. The screen is
 * started from the intent the card's button launches and is checked only once both kinds of
 * alternative have shown.
 */
package com.ixsatix.travel.mobileui.details.flight.alternateflights

import com.google.gson.JsonParser
import com.ixsatix.travel.mobileui.details.day0
import com.ixsatix.travel.mobileui.details.item
import com.ixsatix.travel.mobileui.details.trip
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.openTimelineFromLauncher
import testing.shownTexts
import testing.signedInUser
import testing.startApp
import testing.tapText
import testing.waitForTexts
import travelstub.BackendStub
import travelstub.detailServices

/** Job 25: a cancelled flight's timeline card offers the alternatives: the same airline's next flights and other airlines' journeys. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class PelnoLorActivityTest {
    private val backend = BackendStub()

    @Before
    fun start() {
        startApp(backend)
    }

    @After
    fun stop() = backend.stop()

    /**
     * Builds one schedule entry; the airline and airport names come from the codes, so XY becomes
     * XY Air, the name the screen shows for each journey.
     */
    private fun leg(airline: String, number: String, from: String, to: String, dep: String, arr: String) = JsonParser.parseString(
        """{"marketingAirlineCode":"$airline","marketingAirlineName":"$airline Air","flightNumber":"$number","departureAirportCode":"$from","arrivalAirportCode":"$to",
           "departureAirportName":"$from airport","arrivalAirportName":"$to airport","departureAirportCityName":"$from city","arrivalAirportCityName":"$to city",
           "scheduledDepartureDateTime":"${day0}T$dep:00+0000","scheduledArrivalDateTime":"${day0}T$arr:00+0000"}"""
    ).asJsonObject

    @Test
    fun aCancelledFlightListsTheSameAirlinesAndOtherAirlinesAlternatives() {
        signedInUser(backend).apply {
            trip("trip-1", "Lisbon offsite")
            item("flight-1", "flight", 0 to "08:00", 0 to "10:30", """{"airlineCode":"XY","flightNumber":"123","departureAirportCode":"AMS","arrivalAirportCode":"LIS",
                "departureStatus":"cancelled","arrivalStatus":"cancelled","airlines":[{"iataCode":"XY","name":"Example Air"}],"airports":[{"iataCode":"AMS","name":"Schiphol"},{"iataCode":"LIS","name":"Humberto Delgado"}]}""")
        }
        // The schedule includes XY123 itself, the cancelled flight. ZZ11 lands in MAD at 09:00, so
        // ZZ12 at 10:00 makes a one-hour change, while ZZ13 at 09:15 would leave only 15 minutes.
        backend.detailServices().schedule.addAll(listOf(
            leg("XY", "123", "AMS", "LIS", "08:00", "10:30"), leg("XY", "125", "AMS", "LIS", "12:00", "14:30"),
            leg("ZZ", "9", "AMS", "LIS", "09:00", "11:30"), leg("ZZ", "11", "AMS", "MAD", "07:00", "09:00"), leg("ZZ", "12", "MAD", "LIS", "10:00", "11:00"),
            leg("ZZ", "13", "MAD", "LIS", "09:15", "10:15"))) // too short a change after ZZ11
        // the cancelled flight's card: its actionable opened, then its action
        val timeline = openTimelineFromLauncher("Quickly get back on track")
        tapText(timeline.window.decorView, "Quickly get back on track")
        tapText(timeline.window.decorView, "Show options")
        val next = shadowOf(timeline.application).nextStartedActivity
        assertEquals(PelnoLorActivity::class.java.name, next.component!!.className)
        // Waits for a layover journey and for the XY alternative, so both lists have loaded.
        val screen = Robolectric.buildActivity(PelnoLorActivity::class.java, next).setup().get().also { waitForTexts(it.window.decorView, "Layover in MAD", "XY Air") }
        val shown = shownTexts(screen.window.decorView)
        // other airlines: ZZ's change in Madrid (ZZ13 leaves too soon after ZZ11; the layover names only the change) and its direct flight, by departure; the same airline: XY's later flight
        val journeys = listOf("07:00" to "Layover in MAD", "09:00" to "Nonstop", "12:00" to "Nonstop").map { (dep, kind) ->
            shown.indices.firstOrNull { shown[it] == dep && shown.subList(it, minOf(it + 7, shown.size)).any { s -> s == kind } } ?: -1
        }
        // Each journey's index is that of the first matching departure time that has its kind
        // within the next seven texts, or -1 if none does. Sorted indices mean the screen lists
        // 07:00, 09:00 and 12:00 in that order.
        assertTrue("$journeys $shown", -1 !in journeys && journeys == journeys.sorted())
        // Two ZZ Air journeys (the change in MAD and ZZ9) and a single XY Air one, XY125; the
        // cancelled XY123 is not offered as an alternative to itself.
        assertTrue(shown.toString(), shown.count { it == "ZZ Air" } == 2 && shown.count { it == "XY Air" } == 1)
    }
}
