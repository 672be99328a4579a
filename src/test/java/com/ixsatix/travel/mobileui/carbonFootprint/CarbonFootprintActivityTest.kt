/*
 * Robolectric tests for the carbon footprint screen that a deep link opens. The first test seeds a
 * trip from forty days ago with three flights and expects the screen to sum only the emissions
 * that carry a url: 0.4 + 0.3 = 0.7 tonnes, and 6 + 4 = 10 trees planted. openLink waits until the
 * expected texts are shown before returning the screen. The second test stops the stub before
 * opening the link, so the load fails and the error dialog's OK has to finish the screen.
 */
package com.ixsatix.travel.mobileui.carbonFootprint

import app.fragment.injection.MessageDialogFragment
import com.emburse.allianz.travel.R
import com.ixsatix.travel.mobileui.details.item
import com.ixsatix.travel.mobileui.details.trip
import com.ixsatix.travel.mobileui.details.openLink
import com.ixsatix.travel.mobileui.details.settleScreen
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.shownTexts
import testing.signedInUser
import testing.startApp
import testing.tapText
import testing.waitFor
import travelstub.BackendStub

/** Job 32: the carbonfootprint link opens the CO2 overview of the past year's trips (synced first): the sum of their emissions. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class CarbonFootprintActivityTest {
    private val backend = BackendStub()

    @Before
    fun start() {
        // Only the app is started here; each test signs in its own user.
        startApp(backend)
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun theLinkShowsTheCo2OfThePastYearsTrips() {
        val user = signedInUser(backend)
        // Forty days back falls inside the past year that the overview sums.
        val past = LocalDate.now().minusDays(40)
        user.trip("trip-past", "Lisbon offsite", from = past)
        user.item("f1", "flight", 0 to "08:00", 0 to "10:30", """{"airlineCode":"XY","flightNumber":"77","departureStatus":"landed","arrivalStatus":"landed","airlines":[{"iataCode":"XY","name":"Example Air"}],
            "airports":[{"iataCode":"AMS","name":"Schiphol","city":"Amsterdam"},{"iataCode":"LIS","name":"Humberto Delgado","city":"Lisbon"}],"departureAirportCode":"AMS","arrivalAirportCode":"LIS",
            "carbonEmission":{"tonnes":0.4,"homesPowered":1.0,"treesPlanted":6.0,"plasticBags":100.0,"url":"https://ghg.example/flights"}}""", from = past)
        user.item("f2", "flight", 3 to "18:00", 3 to "20:30", """{"airlineCode":"XY","flightNumber":"78","departureStatus":"landed","arrivalStatus":"landed","airlines":[{"iataCode":"XY","name":"Example Air"}],
            "airports":[{"iataCode":"AMS","name":"Schiphol","city":"Amsterdam"},{"iataCode":"LIS","name":"Humberto Delgado","city":"Lisbon"}],"departureAirportCode":"LIS","arrivalAirportCode":"AMS",
            "carbonEmission":{"tonnes":0.3,"homesPowered":1.0,"treesPlanted":4.0,"plasticBags":80.0,"url":"https://ghg.example/flights"}}""", from = past)
        // an emission without its source (url) is not counted: the code takes an emission whole or not at all
        user.item("f3", "flight", 2 to "18:00", 2 to "20:30", """{"airlineCode":"XY","flightNumber":"79","departureStatus":"landed","arrivalStatus":"landed","airlines":[{"iataCode":"XY","name":"Example Air"}],
            "airports":[{"iataCode":"AMS","name":"Schiphol","city":"Amsterdam"},{"iataCode":"LIS","name":"Humberto Delgado","city":"Lisbon"}],"departureAirportCode":"AMS","arrivalAirportCode":"LIS",
            "carbonEmission":{"tonnes":5.0,"homesPowered":9.0,"treesPlanted":90.0,"plasticBags":900.0}}""", from = past)
        // The screen is returned only once the tree count and the total sentence are shown.
        val screen = openLink("roadmapp://deeplink/carbonfootprint", "10", "Your total footprint is 0.7 tCO2.")
        assertEquals(CarbonFootprintActivity::class.java, screen.javaClass)
        val shown = shownTexts(screen.window.decorView)
        // the overview's tabs, the emission types and the trees planted (the preferred type) for the two flights: 6 + 4
        assertTrue(shown.toString(), shown.containsAll(listOf("Overview", "Flights", "Hotels", "Rental cars", "Your total carbon footprint",
            "Homes powered", "Trees planted", "Plastic bags", "10", "Your total footprint is 0.7 tCO2.")))
        // A request to "5/mytrips" shows that the trips were synced before the sum was taken.
        assertTrue(backend.received.any { it.path == "5/mytrips" })
    }

    /** The backend out of reach: the footprint can't be loaded, and the error's OK closes the screen. */
    @Test
    fun aFailedLoadShowsTheErrorWhoseOkClosesTheScreen() {
        signedInUser(backend)
        // Stopping the stub before the link is opened makes the footprint load fail.
        backend.stop()
        val screen = openLink("roadmapp://deeplink/carbonfootprint") as CarbonFootprintActivity
        // The error appears after the failed load, so the fragments are polled until a
        // MessageDialogFragment shows up.
        waitFor("the error") { screen.supportFragmentManager.fragments.any { it is MessageDialogFragment } }
        val error = screen.supportFragmentManager.fragments.filterIsInstance<MessageDialogFragment>().single()
        tapText(error.requireDialog().window!!.decorView, screen.getString(R.string.OK))
        // isFinishing is true once OK has closed the screen.
        assertTrue(screen.isFinishing)
    }
}
