package com.ixsatix.travel.mobileui.addManual

import com.emburse.allianz.travel.R
import com.google.gson.JsonParser
import com.ixsatix.travel.mobileui.addManual.flight.AddFlightActivity
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.openLink
import testing.pickDate
import testing.settle
import testing.shownTexts
import testing.signedInUser
import testing.startApp
import testing.tapRow
import testing.tapText
import testing.timelineAfterSave
import testing.tripOnBackend
import testing.typeInto
import testing.waitFor
import testing.waitForTexts
import travelstub.BackendStub
import travelstub.flightSchedule

/** Job 16: a flight found by its number and date on the backend's schedule, one of its legs picked, saved on the backend and shown on the timeline. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class AddFlightTest {
    private val backend = BackendStub()
    private lateinit var user: BackendStub.User

    @Before
    fun start() {
        startApp(backend)
        user = signedInUser(backend)
    }

    @After
    fun stop() = backend.stop()

    /** A scheduled leg of flight XY123 on the backend, [day] from [from] to [to] ("code:name:city:lat:lng"). */
    private fun leg(day: LocalDate, dep: String, arr: String, from: String, to: String) {
        val (fc, fn, fcity, flat, flng) = from.split(":"); val (tc, tn, tcity, tlat, tlng) = to.split(":")
        backend.flightSchedule().add(JsonParser.parseString("""{"flightNumber":"123","marketingAirlineCode":"XY","marketingAirlineName":"Example Air",
            "operatingAirlineCode":"XY","operatingAirlineName":"Example Air","operatingFlightNumber":"123",
            "departureAirportCode":"$fc","departureAirportName":"$fn","departureAirportCityName":"$fcity","departureAirportLatitude":$flat,"departureAirportLongitude":$flng,
            "arrivalAirportCode":"$tc","arrivalAirportName":"$tn","arrivalAirportCityName":"$tcity","arrivalAirportLatitude":$tlat,"arrivalAirportLongitude":$tlng,
            "scheduledDepartureDateTime":"${day}T$dep:00+0000","scheduledArrivalDateTime":"${day}T$arr:00+0000","flightDuration":150}""").asJsonObject)
    }

    /** Flight [number] searched on [day], when the backend has two legs of it that day (Amsterdam - Lisbon - Funchal): the leg picker shows. */
    private fun searchTwoLegs(day: LocalDate, number: String): AddFlightActivity {
        leg(day, "08:00", "10:30", "AMS:Schiphol:Amsterdam:52.31:4.76", "LIS:Humberto Delgado:Lisbon:38.77:-9.13")
        leg(day, "12:00", "13:45", "LIS:Humberto Delgado:Lisbon:38.77:-9.13", "FNC:Cristiano Ronaldo:Funchal:32.69:-16.77")
        val screen = openLink("roadmapp://deeplink/addmanual/flight", AddFlightActivity::class.java)
        val root = screen.window.decorView
        pickDate(root, screen.getString(R.string.DepartureDate), day)
        typeInto(root, screen.getString(R.string.ExampleFlightNumber), number)
        tapText(root, screen.getString(R.string.add_to_timeline))
        return screen
    }

    @Test
    @Config(qualifiers = "h2000dp") // the flight's card under its trip on the timeline
    fun aFlightFoundByNumberHasTheLegPickedSavedOnTheBackend() {
        val day = LocalDate.now().plusDays(10)
        tripOnBackend(user, "trip-1", "Lisbon offsite", startIn = 10, withHotel = false)
        val screen = searchTwoLegs(day, "xy123")
        val root = screen.window.decorView
        tapRow(root, "Amsterdam - Lisbon")
        tapText(root, screen.getString(R.string.AddSelection))
        waitFor("the flight on the backend") { user.tripItems.isNotEmpty() }
        // the picked leg, not the other, is saved on the backend with its airports and local times
        val saved = user.tripItems.values.single()
        assertEquals("flight", saved.get("type").asString)
        assertEquals("${day}T08:00:00+0000", saved.get("dateTimeStart").asString)
        assertEquals("${day}T10:30:00+0000", saved.get("dateTimeEnd").asString)
        val data = saved.getAsJsonObject("data")
        assertEquals(listOf("XY", "123", "AMS", "LIS"), listOf("airlineCode", "flightNumber", "departureAirportCode", "arrivalAirportCode").map { data.get(it).asString })
        // the timeline the screen returns to syncs it into its trip as the flight's card
        val shown = shownTexts(timelineAfterSave(screen, "Humberto Delgado (LIS)").window.decorView)
        assertTrue(shown.toString(), "Lisbon offsite" in shown && shown.getOrNull(shown.indexOf("Flight XY123 to") + 1) == "Humberto Delgado (LIS)")
    }

    /** The leg picker refuses a selection of no legs, and nothing is saved. */
    @Test
    @Config(qualifiers = "h1600dp") // the legs and the error row below them on the screen
    fun noLegPickedIsRefused() {
        val screen = searchTwoLegs(LocalDate.now().plusDays(10), "XY123")
        val root = screen.window.decorView
        tapText(root, screen.getString(R.string.AddSelection))
        waitForTexts(root, screen.getString(R.string.SelectAtLeastOneFlightMessage))
        assertTrue(shownTexts(root).toString(), screen.getString(R.string.SelectAtLeastOneFlightMessage) in shownTexts(root))
        assertTrue(user.tripItems.isEmpty())
    }

    /** The form's checks before any search: a flight number is required, of 3 to 7 characters. */
    @Test
    fun anEmptyOrTooShortFlightNumberIsRefused() {
        val screen = openLink("roadmapp://deeplink/addmanual/flight", AddFlightActivity::class.java)
        val root = screen.window.decorView
        tapText(root, screen.getString(R.string.add_to_timeline))
        waitForTexts(root, screen.getString(R.string.FillInAllFields))
        assertTrue(shownTexts(root).toString(), screen.getString(R.string.FillInAllFields) in shownTexts(root))
        typeInto(root, screen.getString(R.string.ExampleFlightNumber), "XY")
        tapText(root, screen.getString(R.string.add_to_timeline))
        waitForTexts(root, "A flight number has 3 to 7 characters.")
        assertTrue(shownTexts(root).toString(), "A flight number has 3 to 7 characters." in shownTexts(root))
        assertTrue(backend.received.none { it.path == "3/flight" })
    }

    /** A flight the backend has no legs for on that day is not found, and nothing is saved. */
    @Test
    fun aFlightWithNoLegsThatDayIsNotFound() {
        leg(LocalDate.now().plusDays(10), "08:00", "10:30", "AMS:Schiphol:Amsterdam:52.31:4.76", "LIS:Humberto Delgado:Lisbon:38.77:-9.13")
        val screen = openLink("roadmapp://deeplink/addmanual/flight", AddFlightActivity::class.java)
        val root = screen.window.decorView
        typeInto(root, screen.getString(R.string.ExampleFlightNumber), "XY123") // searched on today, the form's first date
        tapText(root, screen.getString(R.string.add_to_timeline))
        waitForTexts(root, screen.getString(R.string.UnableToFindFlightMessage))
        assertTrue(shownTexts(root).toString(), screen.getString(R.string.UnableToFindFlightMessage) in shownTexts(root))
        assertTrue(user.tripItems.isEmpty())
    }
}
