package com.ixsatix.travel.mobileui.timeline

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.emburse.allianz.travel.R
import com.google.gson.JsonParser
import com.ixsatix.travel.mobileui.details.trips.TripDetailActivity
import java.util.concurrent.TimeUnit
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowLooper
import testing.openTimelineFromLauncher
import testing.shownTexts
import testing.signedInUser
import testing.tapText
import testing.waitFor
import testing.waitForTexts
import travelstub.BackendStub
import testing.startApp
import testing.tripOnBackend

/** Job 14: the start of a signed-in user opens the timeline, which greets the user and shows the trips saved on the backend, each item as its own card. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class TimelineActivityTest {
    private val backend = BackendStub()

    @Before
    fun start() {
        startApp(backend)
    }

    @After
    fun stop() = backend.stop()

    private fun texts(v: View): List<String> =
        if (v.visibility != View.VISIBLE) emptyList()
        else listOfNotNull((v as? TextView)?.text?.toString()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } }.orEmpty())

    @Test
    fun withNothingBookedTheTimelineGreetsTheUser() {
        signedInUser(backend)
        val shown = texts(openTimelineFromLauncher("Hi Ann Traveller,").window.decorView)
        assertTrue(shown.toString(), "Hi Ann Traveller," in shown)
    }

    @Test
    fun aTripSavedOnTheBackendShowsAsACard() {
        tripOnBackend(signedInUser(backend), "trip-1", "Lisbon offsite", startIn = 10)
        val shown = texts(openTimelineFromLauncher("Lisbon offsite").window.decorView)
        assertTrue(shown.toString(), "Lisbon offsite" in shown)
        assertTrue(shown.toString(), "3 days" in shown)
    }

    /** Each item of a trip is a card of its own on its days: a hotel checks in, stays and checks out (a tall screen shows the whole trip). */
    @Test
    @Config(qualifiers = "h2000dp")
    fun aHotelShowsAsItsCheckInStayAndCheckOutCardsOnItsDays() {
        tripOnBackend(signedInUser(backend), "trip-1", "Lisbon offsite", startIn = 10)
        val shown = texts(openTimelineFromLauncher("Hotel Tejo").window.decorView)
        val cards = listOf("Arriving at", "Staying at", "Departing from").map { shown.indexOf(it) }
        assertTrue(shown.toString(), cards.all { it >= 0 && shown[it + 1] == "Hotel Tejo" } && cards == cards.sorted())
        assertTrue(shown.toString(), "2 nights" in shown && "1 night" in shown) // the stay, then what is left of it on the second day
    }

    /** A booked item of [user] on the backend, of the backend's [type] (JSON shape: booking.carrental.*Response), from [start] to [end] (days after [day0] to "HH:mm" UTC). */
    private fun itemOnBackend(user: BackendStub.User, id: String, type: String, day0: LocalDate, start: Pair<Int, String>, end: Pair<Int, String>, data: String) {
        user.tripItems[id] = JsonParser.parseString(
            """{"id":"$id","type":"$type","dateTimeStart":"${day0.plusDays(start.first)}T${start.second}:00+0000",
               "originalDateTimeStart":"${day0.plusDays(start.first)}T${start.second}:00+0000",
               "dateTimeEnd":"${day0.plusDays(end.first)}T${end.second}:00+0000","originalDateTimeEnd":"${day0.plusDays(end.first)}T${end.second}:00+0000",
               "startLocation":{"latitude":38.77,"longitude":-9.13},"endLocation":{"latitude":41.15,"longitude":-8.59},
               "isPassive":false,"isRemovable":true,"data":$data}"""
        ).asJsonObject
    }

    /** Each kind of booked item shows as its own card with its own data: a flight, a train, a car rental (pick-up and drop-off), a meeting and a place. */
    @Test
    @Config(qualifiers = "h4000dp")
    fun eachBookedItemShowsAsItsOwnCardWithItsData() {
        val user = signedInUser(backend)
        tripOnBackend(user, "trip-1", "Lisbon offsite", startIn = 10, withHotel = false)
        val day0 = LocalDate.now().plusDays(10)
        itemOnBackend(user, "flight-1", "flight", day0, 0 to "08:00", 0 to "10:30",
            """{"airlineCode":"XY","flightNumber":"123","departureAirportCode":"AMS","arrivalAirportCode":"LIS",
               "departureStatus":"scheduled","arrivalStatus":"scheduled","airlines":[{"iataCode":"XY","name":"Example Air"}],
               "airports":[{"iataCode":"AMS","name":"Schiphol","city":"Amsterdam"},{"iataCode":"LIS","name":"Humberto Delgado","city":"Lisbon"}]}""")
        itemOnBackend(user, "train-1", "train", day0, 1 to "09:00", 1 to "11:00",
            """{"trainNumber":"AP133","carrierName":"CP","departureStationName":"Lisboa Oriente","arrivalStationName":"Porto Campanha"}""")
        itemOnBackend(user, "car-1", "carrental", day0, 1 to "12:00", 2 to "10:00",
            """{"carVendorName":"Sunrise Cars","dropOffVendorName":"Sunrise Cars Porto","confirmationNumber":"RC-42"}""")
        itemOnBackend(user, "meeting-1", "event", day0, 1 to "14:00", 1 to "15:00", """{"title":"Quarterly review","isAllDay":false}""")
        itemOnBackend(user, "place-1", "poi", day0, 2 to "12:30", 2 to "14:00", """{"name":"Taberna Azul","filterName":"restaurant"}""")

        val shown = texts(openTimelineFromLauncher("Taberna Azul").window.decorView)
        val cards = listOf("Flight XY123 to" to "Humberto Delgado (LIS)", "Train AP133 to" to "Porto Campanha",
            "Car pick-up at" to "Sunrise Cars", "Meeting" to "Quarterly review", "Car drop-off at" to "Sunrise Cars Porto", "Restaurant" to "Taberna Azul")
        val at = cards.map { (label, value) -> shown.indexOf(label).takeIf { it >= 0 && shown.getOrNull(it + 1) == value } ?: -1 }
        assertTrue("$at $shown", -1 !in at && at == at.sorted()) // each card on its day, in the order of the trip
    }

    /** Job 22's way in: a tap on the trip card's title opens that trip's detail screen. */
    @Test
    fun tappingATripCardOpensItsTripDetail() {
        tripOnBackend(signedInUser(backend), "trip-1", "Lisbon offsite", startIn = 10)
        val timeline = openTimelineFromLauncher("Lisbon offsite")
        tapText(timeline.window.decorView, "Lisbon offsite")
        val next = shadowOf(timeline).nextStartedActivity
        assertEquals(TripDetailActivity::class.java.name, next.component!!.className)
        val detail = Robolectric.buildActivity(TripDetailActivity::class.java, next).setup().get().also { waitForTexts(it.window.decorView, "Lisbon offsite") }
        val shown = shownTexts(detail.window.decorView)
        assertTrue(shown.toString(), "Lisbon offsite" in shown)
    }

    @Test
    fun aPastTripShowsInTheHistoryNotInTheUpcomingTimeline() {
        val user = signedInUser(backend)
        tripOnBackend(user, "trip-past", "Porto workshop", startIn = -10)
        tripOnBackend(user, "trip-next", "Lisbon offsite", startIn = 10)
        val timeline = openTimelineFromLauncher("Lisbon offsite")
        val upcoming = texts(timeline.window.decorView)
        assertTrue(upcoming.toString(), "Lisbon offsite" in upcoming)
        assertFalse(upcoming.toString(), "Porto workshop" in upcoming)

        timeline.findViewById<View>(R.id.segmentedMenu).findViewById<View>(R.id.rightButton).performClick() // the History tab
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // the tab's slide, at whose end the history loads
        waitFor("the history") { "Porto workshop" in texts(timeline.window.decorView) }
        val history = texts(timeline.window.decorView)
        assertTrue(history.toString(), "Porto workshop" in history)
        assertFalse(history.toString(), "Lisbon offsite" in history)
    }
}
